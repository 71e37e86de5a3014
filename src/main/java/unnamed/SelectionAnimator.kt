/*
 * Shrinks the view to 95% over 100 ms, grows it back over 100 ms, then runs endAction when it is
 * non-null.
 */
package unnamed

import android.view.View

/** The hot pick card's pick animation: a short press-and-release scale, then endAction. */
object SelectionAnimator {
    @JvmStatic
    fun animate(view: View, endAction: Runnable?) {
        view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(100L).withEndAction { endAction?.run() }.start()
        }.start()
    }
}
