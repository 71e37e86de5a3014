package unnamed

import android.animation.Animator
import android.view.View
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.UserDetailActivity
import com.quaranex.meeff.util.SimpleAnimatorListener

class AnswerAnimationEndListener(@JvmField val activity: UserDetailActivity, @JvmField val accepted: Boolean) : SimpleAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        // runCatching swallows any failure, so an exception midway leaves later steps, including
        // queuing the answer, undone.
        runCatching {
            activity.viewBinding.likeAnim.visibility = View.GONE
            activity.viewBinding.likeDrawable.progress = 0f
            activity.viewBinding.likeDrawable.i()
            activity.viewBinding.likeDrawable.j()
            val user = activity.user
            // The answer is queued and the screen closed only when a user is loaded.
            if (user != null) {
                GlobalApplication.instance.answerQueueHandler.addAnswer(user, accepted, false)
                activity.closeWithAnimation()
            }
        }
    }
}
