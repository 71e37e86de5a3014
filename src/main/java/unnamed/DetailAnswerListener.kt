package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.UserDetailActivity

/**
 * The like / nope motion on the user detail screen: when it ends, the answer goes to the answer
 * queue, the user leaves the explore cards, and the detail closes.
 */
class DetailAnswerListener(val activity: UserDetailActivity, val isLike: Boolean) : AnimatorListenerAdapter() {
    /**
     * Runs once the motion finishes, so the queue and the cards change only after the user has
     * seen it.
     */
    override fun onAnimationEnd(animation: Animator) {
        // With no user, all three steps are skipped and the detail stays open.
        val user = activity.user ?: return
        // Queued before the card is removed and the screen closes.
        GlobalApplication.instance.answerQueueHandler.addAnswer(user, isLike)
        GlobalApplication.instance.exploreHandler.removeUserFromOther(user)
        activity.closeWithAnimation()
    }
}
