/*
 * Scales a view to 80% when pressed and back to full size when the gesture ends, is cancelled or
 * drifts outside the view, each over 200 ms with the supplied interpolator. A shared boolean
 * holder records whether the restore already ran for the current gesture: the down event clears
 * it, the first move outside the bounds sets it, and up or cancel restore only while it is still
 * clear. Modes 0 to 2 always return false, so the view's own touch and click handling still runs.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import com.applovin.impl.f1
import com.quaranex.meeff.activity.UserDetailActivity
import kotlin.jvm.internal.Ref

/**
 * Shrinks the touched view while it is pressed and restores it on release, cancel
 * or when the pointer leaves its bounds. Any other mode delegates to [f1.s].
 */
class ScaleTouchListener(@JvmField val state: Any, @JvmField val config: Any, @JvmField val mode: Byte) : View.OnTouchListener {
    /**
     * The same `state` holder persists across calls, so it must be owned by one view; sharing it
     * between views would let one gesture's flag suppress another's restore.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Modes 0, 1 and 2 take identical paths; any other byte casts both fields to different
        // types and hands the event off.
        when(this.mode.toInt()) {
            0 -> {
                val state = this.state as Ref.BooleanRef
                val config = this.config as PathInterpolator
                val action = event.action
                // Action codes are the MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel; any
                // other code returns false without animating.
                if(action != 0) {
                    if(action != 1) {
                        if(action == 2) {
                            if(!state.element) {
                                val x = event.x
                                val y = event.y
                                // The bounds are inclusive and in the view's own coordinates: for
                                // a 100×50 view, x = 100 stays inside while x = 120 or y = -1
                                // triggers the restore.
                                if(x < 0.0f || x > view.width || y < 0.0f || y > view.height) {
                                    state.element = true
                                    view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).setInterpolator(config).start()
                                }
                            }
                            // Only the first exit animates, because the flag then stays true for
                            // every later move of the gesture, even if the pointer comes back
                            // inside.
                            return false
                        }
                        // Up (1) falls through to here past the inner check, and cancel (3) joins
                        // it, so both reach the shared restore below.
                        if(action != 3) {
                            return false
                        }
                    }
                    // Skipping when the flag is set avoids restarting a restore that the exit
                    // already began.
                    if(!state.element) {
                        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).setInterpolator(config).start()
                    }
                } else {
                    // Clearing the flag on each press keeps a previous gesture's exit from
                    // blocking this gesture's restore.
                    state.element = false
                    view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(200L).setInterpolator(config).start()
                }
            }
            1 -> {
                val state = this.state as Ref.BooleanRef
                val config = this.config as PathInterpolator
                val action = event.action
                if(action != 0) {
                    if(action != 1) {
                        if(action == 2) {
                            if(!state.element) {
                                val x = event.x
                                val y = event.y
                                if(x < 0.0f || x > view.width || y < 0.0f || y > view.height) {
                                    state.element = true
                                    view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).setInterpolator(config).start()
                                }
                            }
                            return false
                        }
                        if(action != 3) {
                            return false
                        }
                    }
                    if(!state.element) {
                        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).setInterpolator(config).start()
                    }
                } else {
                    state.element = false
                    view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(200L).setInterpolator(config).start()
                }
            }
            2 -> {
                val state = this.state as Ref.BooleanRef
                val config = this.config as PathInterpolator
                val defaultFlag = UserDetailActivity.defaultFlag
                val action = event.action
                if(action != 0) {
                    if(action != 1) {
                        if(action == 2) {
                            if(!state.element) {
                                val x = event.x
                                val y = event.y
                                if(x < 0.0f || x > view.width || y < 0.0f || y > view.height) {
                                    state.element = true
                                    view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).setInterpolator(config).start()
                                }
                            }
                            return false
                        }
                        if(action != 3) {
                            return false
                        }
                    }
                    if(!state.element) {
                        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).setInterpolator(config).start()
                    }
                } else {
                    state.element = false
                    view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(200L).setInterpolator(config).start()
                }
            }
            else -> return f1.s(this.state as f1, this.config as FrameLayout, view, event)
        }
        return false
    }
}
