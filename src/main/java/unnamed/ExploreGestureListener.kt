/*
 * Serves as both a gesture listener and a click listener for the same card area. A single tap is
 * forwarded as performClick on touchLayout, which then runs onClick. onClick logs an analytics
 * event, reads the user at the pager's current page, and opens that user's detail with two extra
 * values.
 */
package unnamed

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * A tap on an explore card (GestureListener's ExploreFragment variant) is the card area's click
 * (ActionClickListener3's kind 5, so a click without touches does the same): it opens the detail
 * of the user on the current page, with its special like label and message.
 */
class ExploreGestureListener(val fragment: ExploreFragment) : GestureDetector.SimpleOnGestureListener(), View.OnClickListener {
    /**
     * Claims every down event so that the rest of the gesture is handled.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        fragment.viewBinding.touchLayout.performClick()
        return true
    }

    override fun onClick(v: View) {
        fragment.run {
            try {
                logAnalyticsEvent(Bundle(), "swipe_profile_detail")
                // The end page or a missing adapter yields null, and then nothing opens, although
                // the event has already been logged.
                val user = adapter?.getUserAt(viewBinding.userViewpager.currentItem) ?: return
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
    }
}
