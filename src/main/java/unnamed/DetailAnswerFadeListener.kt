/*
 * Attached to a ValueAnimator, it maps each frame's value to the answer backdrop's alpha, which
 * peaks at the midpoint.
 */
package unnamed

import android.animation.ValueAnimator
import com.quaranex.meeff.activity.UserDetailActivity

/**
 * The user detail's answer motion (AnimatorUpdateHandler's UserDetailActivity kind): the backdrop
 * fades in over the first half and out over the second.
 */
class DetailAnswerFadeListener(val activity: UserDetailActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(anim: ValueAnimator) {
        try {
            // A value that is not a Float throws here, and the catch below drops that frame.
            val progress = anim.animatedValue as Float
            // 0.25 gives alpha 0.5; 0.5 gives 1; 0.75 gives 1 − 0.25 × 2 = 0.5; 1 gives 0.
            if (progress <= 0.5) {
                activity.viewBinding.answerBgView.alpha = progress * 2f
            } else {
                activity.viewBinding.answerBgView.alpha = 1f - (progress - 0.5f) * 2f
            }
        } catch (e: Throwable) {
            // A failed frame is dropped; the next one sets the alpha again.
        }
    }
}
