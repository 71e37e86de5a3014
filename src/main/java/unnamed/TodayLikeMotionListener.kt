/*
 * Runs once the like animation finishes and undoes its state so the same view can play again. Only
 * then does it queue the like for the user it was built with.
 */
package unnamed

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.SimpleAnimatorListener

/**
 * When the Today tab's like motion ends: the overlay closes, the animation is reset and loses its
 * listeners, and the like for the user is queued (as the user screen's answer motion does).
 */
class TodayLikeMotionListener(val binding: TodayBinding, val lottieView: LottieAnimationView, val user: User) : SimpleAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        // runCatching drops any exception thrown here. A step that throws skips every step after
        // it, the queued like included, and no error is raised.
        runCatching {
            binding.answerAnimationLayout.visibility = View.GONE
            lottieView.progress = 0f
            lottieView.removeAllAnimatorListeners()
            lottieView.removeAllUpdateListeners()
            GlobalApplication.instance.answerQueueHandler.addAnswer(user, true, false)
        }
    }
}
