/*
 * Animator callback for the end of the animation. It resets the owner's target view to zero X
 * translation, then reapplies the stored edge with zero progress and the stored side flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TranslationAnimatorListener extends AnimatorListenerAdapter {
    public final BackProgressSideHelper owner;
    public final boolean sideDetail;
    public final int edge;

    public TranslationAnimatorListener(BackProgressSideHelper backProgressSideHelper, boolean sideDetail, int edge) {
        this.owner = backProgressSideHelper;
        this.sideDetail = sideDetail;
        this.edge = edge;
        super();
    }

    /**
     * A canceled animation also reaches onAnimationEnd, so the reset runs in that case too.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        BackProgressSideHelper backProgressSideHelper = this.owner;
        backProgressSideHelper.targetView.setTranslationX(0.0f);
        backProgressSideHelper.applyEdgeProgress(this.edge, 0.0f, this.sideDetail);
    }
}
