/*
 * Turns animator progress into a rise-then-fall alpha on answerBgView. Example: 0.25 gives 0.5,
 * 0.5 gives 1, 0.75 gives 0.5 and 1 gives 0. A non-Float animatedValue throws ClassCastException.
 */
package unnamed

import android.animation.ValueAnimator

/**
 * The Today like motion (AnimatorUpdateHandler's kind 12): the answer backdrop fades in over the
 * first half and out over the second, frame by frame of the Lottie motion.
 */
class TodayAnswerFadeListener(val binding: TodayBinding) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(anim: ValueAnimator) {
        val progress = anim.animatedValue as Float
        if (progress <= 0.5) {
            binding.answerBgView.alpha = progress * 2f
        } else {
            binding.answerBgView.alpha = 1f - (progress - 0.5f) * 2f
        }
    }
}
