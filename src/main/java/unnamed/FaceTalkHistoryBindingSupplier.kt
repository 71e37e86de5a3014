/*
 * Follows the same inflate-then-resolve scheme as the partner dialog's supplier. The layout is
 * inflated detached, and five children are looked up in order by id through ViewFinder.findChild.
 * The first missing one is reported with its resource name and makes invoke return null; otherwise
 * ActivityFaceTalkHistoryBinding is built from the LinearLayout root and the five views.
 */
package unnamed

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkHistoryActivity
import com.quaranex.meeff.kr.R

/**
 * Inflates the FaceTalk history's layout into its binding (BindingSupplier's history kind);
 * null when a required view is missing.
 */
class FaceTalkHistoryBindingSupplier(val receiver: FaceTalkHistoryActivity) : () -> Any? {
    override operator fun invoke(): Any? {
        // A null parent with attachToRoot false keeps the tree detached and without container
        // layout params.
        val view = receiver.layoutInflater
            .inflate(R.layout.activity_face_talk_history, null, false)
        // The run block returns null from invoke itself, so once one lookup fails no later one
        // happens.
        val closeImageView = ViewFinder.findChild(R.id.close_imageview, view) as ImageView? ?: run {
            ErrorReporter3.report("Missing required view with ID: " +
                view.resources.getResourceName(R.id.close_imageview))
            return null
        }
        val emptyTextView = ViewFinder.findChild(R.id.empty_textview, view) as TextView? ?: run {
            ErrorReporter3.report("Missing required view with ID: " +
                view.resources.getResourceName(R.id.empty_textview))
            return null
        }
        val itemBannerExpireTextview = ViewFinder.findChild(R.id.item_banner_expire_textview, view) as TextView? ?: run {
            ErrorReporter3.report("Missing required view with ID: " +
                view.resources.getResourceName(R.id.item_banner_expire_textview))
            return null
        }
        val itemBannerLayout = ViewFinder.findChild(R.id.item_banner_layout, view) as LinearLayout? ?: run {
            ErrorReporter3.report("Missing required view with ID: " +
                view.resources.getResourceName(R.id.item_banner_layout))
            return null
        }
        // The cast to RecyclerView? yields null only for a missing view; a view of another type
        // under this id would throw rather than be reported.
        val recyclerview = ViewFinder.findChild(R.id.recyclerview, view) as RecyclerView? ?: run {
            ErrorReporter3.report("Missing required view with ID: " +
                view.resources.getResourceName(R.id.recyclerview))
            return null
        }
        // The root cast requires the layout's top view to be a LinearLayout; every lookup has
        // succeeded by this point.
        return ActivityFaceTalkHistoryBinding(view as LinearLayout, closeImageView, emptyTextView, itemBannerExpireTextview, itemBannerLayout, recyclerview)
    }
}
