/*
 * Drives a scale animation from raw touch events and returns false for every event, so the view's
 * own touch handling and its click still run. state records whether the pointer left the view
 * during the current press. It is reset on each ACTION_DOWN and guards the other branches, so the
 * view scales back at most once per press.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import android.view.animation.PathInterpolator
import kotlin.jvm.internal.Ref

/**
 * The user detail's press animation (ScaleTouchListener's mode 2): the view shrinks while pressed
 * and comes back on release, cancel, or once the pointer leaves it; the touch still reaches the
 * click listener.
 */
class PressScaleTouchListener(val state: Ref.BooleanRef, val interpolator: PathInterpolator) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                state.element = false
                view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(200L).setInterpolator(interpolator).start()
            }
            MotionEvent.ACTION_MOVE -> {
                if (!state.element) {
                    val x = event.x
                    val y = event.y
                    // Coordinates are relative to the view. x = -1 or x = width + 1 counts as
                    // outside, while the edges 0 and width still count as inside.
                    if (x < 0.0f || x > view.width || y < 0.0f || y > view.height) {
                        state.element = true
                        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).setInterpolator(interpolator).start()
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!state.element) {
                    view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).setInterpolator(interpolator).start()
                }
            }
        }
        return false
    }
}
