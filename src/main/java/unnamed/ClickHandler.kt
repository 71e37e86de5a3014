/*
 * Serves two click roles from one listener, with the id fixed by whichever secondary constructor
 * is used. In the filter role, a tap on a photo-count option either sends non-premium users to the
 * store or marks that option as the only active one. In the selector role, a tap picks a float
 * value by index from the host array and closes the popup.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.ExploreFilterActivity

class ClickHandler private constructor(
    @JvmField val id: Byte,
    @JvmField val index: Int,
    @JvmField val target: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id.toInt()) {
            0 -> {
                val exploreFilterActivity = target as ExploreFilterActivity

                val n = ExploreFilterActivity.defaultValue

                // Only index 0 is open to users without the premium filter. For any other index,
                // the tag is saved and the store opens, and the return leaves the current
                // selection unchanged.
                if (!GlobalApplication.getCurrentUser().isPremiumFilterUser() && index != 0) {
                    exploreFilterActivity.pendingFilterTag = "filter_photo_num_subscription"
                    BaseActivity.openStore(exploreFilterActivity, "plus_upgrade", 8001, null, 4)
                    return
                }

                // The comparison is by identity, so exactly the tapped view ends up activated and
                // every other count view is cleared.
                for (view2 in exploreFilterActivity.photoCountViews) view2.isActivated = view2 === view
            }
            else -> {
                val exploreTabFragment2 = target as ValueSelector

                val sharedPopupHelper = (exploreTabFragment2.dataSource as PopupHost)

                // Tapping the index that is already selected skips selectValue. For example, with
                // index 2 and selectedIndex 2, the popup is only dismissed.
                if (index != exploreTabFragment2.selectedIndex) {
                    PopupHost.selectValue(sharedPopupHelper, (exploreTabFragment2.host as FloatArray)[index])
                }

                sharedPopupHelper.popupWindow.dismiss()
            }
        }
    }

    constructor(i: Int, exploreFilterActivity: ExploreFilterActivity) : this(0, i, exploreFilterActivity)
    constructor(valueSelector: ValueSelector, i: Int) : this(1, i, valueSelector)
}
