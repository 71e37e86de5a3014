/*
 * Inflates the given layout in the constructor, requires three views from it and uses its
 * FrameLayout root as the content. onCreate adds the back handling and fills the title from a
 * format string and the item name resource.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R

/**
 * An exit offer of RubyPurchaseDialog (types 10 and 11): its layout with close, next and a title
 * naming the item; back asks before leaving (SaleLeaveBackCallback). Each offer sets what close and
 * next do.
 */
open class ExitOfferDialog(@JvmField val activity: BaseActivity, layoutId: Int, private val itemNameId: Int) : ExpandedBottomSheetDialog(activity, 6) {
    val closeView: View
    val nextView: TextView
    val titleView: TextView

    init {
        val view = layoutInflater.inflate(layoutId, null, false)
        fun requireView(id: Int): View = ViewFinder.findChildViewById(id, view) ?: run {
            ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(id))
            // Never reached, since fail always throws; it gives the elvis branch the type Nothing,
            // so requireView returns a non-null View.
            throw NullPointerException()
        }
        closeView = requireView(R.id.close_view)
        nextView = requireView(R.id.next_textview) as TextView
        titleView = requireView(R.id.title_textview) as TextView
        setContentView(view as FrameLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this dialog as the lifecycle owner, so the callback is dropped once the
        // dialog is destroyed.
        onBackPressedDispatcher.addCallback(this, SaleLeaveBackCallback(this, activity, true))
        val titleFormat = activity.getString(R.string.ids_renewal_01144)
        ReportHelper.setFormattedText(arrayOf<Any>(activity.getString(itemNameId)), 1, titleFormat, titleView)
    }
}
