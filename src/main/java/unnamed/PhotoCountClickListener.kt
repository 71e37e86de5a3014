/*
 * Each count button gets its own listener with its index. A non-premium tap on index 1 or higher
 * records a pending filter tag and requests the upgrade with code 8001. Any allowed tap moves
 * activation to the tapped view.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.ExploreFilterActivity

/**
 * A minimum-photo-count button of the explore filter (ClickHandler's mode 0): selects that count;
 * every count but the first is a premium filter, so without it the upgrade opens instead.
 */
class PhotoCountClickListener(val index: Int, val exploreFilterActivity: ExploreFilterActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // For a non-premium user every option except index 0 opens the store instead of selecting
        // it.
        if (!GlobalApplication.getCurrentUser().isPremiumFilterUser() && index != 0) {
            exploreFilterActivity.pendingFilterTag = "filter_photo_num_subscription"
            exploreFilterActivity.requestAction(8001, "plus_upgrade")
            // Returning here leaves the current selection unchanged.
            return
        }

        // Only the view that was clicked stays activated; the others are cleared.
        for (view2 in exploreFilterActivity.photoCountViews) view2.isActivated = view2 === view
    }
}
