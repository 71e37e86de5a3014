/*
 * Returns true from onTouch, which marks every touch event as consumed. The view it is set on
 * therefore never passes a touch on.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Swallows every touch, so the screen under an answer motion can't be tapped while it plays. */
class TouchBlockListener(val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = true
}
