package unnamed

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * A tap on an explore card (GestureListener's ExploreFragment variant) opens the detail of the
 * user on the current page, with its special like label and message.
 */
class ExploreGestureListener(val fragment: ExploreFragment) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        fragment.run {
            try {
                logAnalyticsEvent(Bundle(), "swipe_profile_detail")
                val user = adapter?.getUserAt(viewBinding.userViewpager.currentItem) ?: return true
                mainActivity.openUserDetail(
                    user,
                    "UserActivity.Explore",
                    Pair<String, Any>("isSpecialLike", user.hasActiveExploreSpecialLikeLabel()),
                    Pair<String, Any>("specialLikeMessage", user.specialLikeMessage()),
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return true
    }
}
