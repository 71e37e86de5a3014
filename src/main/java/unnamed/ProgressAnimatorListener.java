/*
 * Animator listener whose kind byte selects which event it reacts to. Kind 1 handles animation end
 * by stopping the owner and notifying its optional callback. Kind 0 handles repeats by advancing
 * the owner's colour index. Any other combination only runs the base behaviour.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ProgressAnimatorListener extends AnimatorListenerAdapter {
    public final byte kind;
    public final LinearDeterminateAnimator owner;

    public ProgressAnimatorListener(LinearDeterminateAnimator owner, byte type) {
        this.kind = type;
        this.owner = owner;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 1:
                super.onAnimationEnd(animation);
                LinearDeterminateAnimator animator = this.owner;
                // The owner is stopped before the callback runs, so the callback sees it already
                // stopped.
                animator.stopAnimator();
                AnimationCallback callback = animator.animationCallback;
                // The callback is optional; when none is set, ending only stops the animator.
                if (callback != null) {
                    callback.onAnimationEnd((CircularProgressDrawable2) animator.drawable);
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
        switch (this.kind) {
            case 0:
                super.onAnimationRepeat(animation);
                LinearDeterminateAnimator linearDeterminateAnimator = this.owner;
                // Steps the index by 4 and wraps at the colour count. With 3 colours, 0 goes to 1
                // and then to 2. With 4 colours, the index never changes.
                linearDeterminateAnimator.colorIndex = (linearDeterminateAnimator.colorIndex + 4) % linearDeterminateAnimator.spec.colors.length;
                return;
            default:
                super.onAnimationRepeat(animation);
                return;
        }
    }
}
