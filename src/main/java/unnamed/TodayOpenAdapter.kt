/*
 * Shows the pages of TodayOpenItems.items, one per position. onCreateViewHolder inflates the page
 * layout and looks up its subtitle, image and title into a PageHolder, failing with the id of the
 * first one missing. onBindViewHolder reads the page at the position and fills those three views
 * from it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.kr.R

/** The Today open dialog's pages (DialogIntroAdapter's type 1): one item_dialog_today_open per TodayOpenItems page. */
class TodayOpenAdapter(val inflater: LayoutInflater) : RecyclerView.Adapter<TodayOpenAdapter.PageHolder>() {
    class PageHolder(view: View, val subTitle: TextView, val image: ImageView, val title: TextView) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = TodayOpenItems.items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val view = inflater.inflate(R.layout.item_dialog_today_open, parent, false)
        // id follows the lookup in progress, so the exception names the first missing child:
        // sub_title_textview, then title_imageview, then title_textview. The children after it are
        // not looked up.
        var id = R.id.sub_title_textview
        val subTitle = ViewFinder.findChildView(id, view) as TextView?
        if (subTitle != null) {
            id = R.id.title_imageview
            val image = ViewFinder.findChildView(id, view) as ImageView?
            if (image != null) {
                id = R.id.title_textview
                val title = ViewFinder.findChildView(id, view) as TextView?
                if (title != null) {
                    return PageHolder(view, subTitle, image, title)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // The item count comes from the same list, so any position RecyclerView binds is in range
        // as long as that list keeps its size.
        val page = TodayOpenItems.items[position]
        holder.title.setText(page.title)
        holder.subTitle.setText(page.subTitle)
        // setImageResource takes page.image as a drawable resource id.
        holder.image.setImageResource(page.image)
    }
}
