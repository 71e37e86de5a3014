/*
 * RecyclerView adapter that shows notice images for MainNoticeActivity. Each row inflates
 * item_main_notice, finds its content image view and wraps both in a binding held by a
 * MainNoticeViewHolder. Binding loads the imageUrl of the item at that position into that image
 * view. There is a single view type, and callers fill the items list directly.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.activity.MainNoticeActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.MainNoticeData
import com.quaranex.meeff.util.loadUserPhoto

class MainNoticeAdapter(private val act: MainNoticeActivity, parentActivity: MainNoticeActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries are typed Any?, but binding casts each to MainNoticeData; any other entry fails the
     * cast inside the try block and leaves that row unbound.
     */
    val items: ArrayList<Any?> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // Cast and load errors are printed and swallowed, so a failed row may keep the image
            // of the item its recycled view showed before.
            val noticeHolder = holder as MainNoticeViewHolder
            val data = items[position] as MainNoticeData

            (noticeHolder.binding.contentImageView as ImageView).loadUserPhoto(data.imageUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throws (ErrorReporter3.fail) when the layout lacks the content image view, so the layout
     * must keep that ID.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view: View = act.layoutInflater.inflate(R.layout.item_main_notice, parent, false)

        val id = R.id.content_imageview
        val imageView = ViewFinder.findView(id, view) as ImageView?

        if (imageView != null) {
            // The layout root must be a FrameLayout, or this cast throws ClassCastException.
            val layout = view as FrameLayout
            val binding = MainNoticeItemBinding(layout, imageView)

            return MainNoticeViewHolder(binding)
        }

        ErrorReporter3.fail("Missing required view with ID: " + view.resources.getResourceName(id))

        // Makes the method end in an exception on this path even if fail returns normally, so no
        // holder is built without its image view.
        throw IllegalStateException()
    }
}
