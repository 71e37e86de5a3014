/*
 * Feeds every touch of a sequence to one GestureDetector kept as a fragment field, so the detector
 * keeps its gesture tracking across events.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * The explore card area's touches (TouchDispatcher's ExploreFragment kind): while no answer motion
 * plays, they go to the fragment's gesture detector (created on first use), where a tap opens the
 * current card's profile.
 */
class ExploreTouchListener(val fragment: ExploreFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Consuming the event here keeps both the detector and the views below from seeing it.
        if (fragment.viewBinding.answerLottieView.isAnimating) return true
        if (fragment.gestureDetector == null) {
            fragment.gestureDetector = GestureDetector(fragment.activity, ExploreGestureListener(fragment))
        }
        fragment.gestureDetector!!.onTouchEvent(event)
        // The event is consumed whatever the detector reports.
        return true
    }
}
