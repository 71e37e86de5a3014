/*
 * Ties the lottie view's visibility to one animation run: start and repeat do nothing, and both
 * end and cancel lead to hide.
 */
package unnamed

import android.animation.Animator
import android.view.View
import com.quaranex.meeff.activity.MainActivity

/**
 * The main screen's lottie animation (MainEventCollector's AnimationEvent, kind 3): when it ends
 * or is cancelled the view is hidden again and this listener removes itself, since one is added
 * for every visible event.
 */
class MainAnimatorListener(private val activity: MainActivity, private val kind: Byte) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) = hide()

    override fun onAnimationCancel(animation: Animator) = hide()

    override fun onAnimationRepeat(animation: Animator) {}

    private fun hide() {
        val view = activity.binding.lottieAnimationView
        // GONE also takes the view out of layout, so it holds no space while idle.
        view.visibility = View.GONE
        // Removed only after the view is hidden, on whichever of end or cancel arrives.
        view.removeAnimatorListener(this)
    }
}
