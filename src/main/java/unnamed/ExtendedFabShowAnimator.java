/*
 * Show motion strategy for an ExtendedFloatingActionButton. onShowStart cancels any animator still
 * held in the shared tracker, stores the new one, makes the button visible and sets its R state to
 * 2. onShowEnd clears the tracker and sets R back to 0. shouldCancel derives its answer from
 * visibility and R, and resetVisible jumps straight to full alpha and scale.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.quaranex.meeff.kr.R;

public final class ExtendedFabShowAnimator extends BaseMotionStrategy {
    public final ExtendedFloatingActionButton fab;

    public ExtendedFabShowAnimator(ExtendedFloatingActionButton fab, TaggedHolder2 taggedHolder2) {
        super(fab, taggedHolder2);
        this.fab = fab;
    }

    @Override // unnamed.BaseMotionStrategy
    public final int getDefaultMotionSpec() {
        return R.animator.mtrl_extended_fab_show_motion_spec;
    }

    @Override // unnamed.BaseMotionStrategy
    public final void onShowEnd() {
        // Clearing the tracker keeps a later onShowStart from cancelling an animator that has
        // already finished.
        this.tracker.value = null;
        this.fab.R = (byte) 0;
    }

    @Override // unnamed.BaseMotionStrategy
    public final void onShowStart(Animator animationHandler) {
        TaggedHolder2 tracker = this.tracker;
        Animator current = (Animator) tracker.value;
        // Only one animator is tracked, so starting a show cancels whatever animation was running
        // before it.
        if (current != null) {
            current.cancel();
        }
        tracker.value = animationHandler;
        // 0 is View.VISIBLE. The button is made visible at the start so the animation can be seen.
        this.fab.setVisibility(0);
        this.fab.R = (byte) 2;
    }

    @Override // unnamed.BaseMotionStrategy
    public final void resetVisible() {
        View fabView = this.fab;
        fabView.setVisibility(0);
        fabView.setAlpha(1.0f);
        fabView.setScaleY(1.0f);
        fabView.setScaleX(1.0f);
    }

    @Override // unnamed.BaseMotionStrategy
    public final boolean shouldCancel() {
        FabProperty unused = ExtendedFloatingActionButton.k0;
        // When the button is hidden, this is true only while R is 2, the value set during a show.
        // When it is visible, this is true for any R except 1. For example, a visible button after
        // onShowEnd has R 0, so this returns true.
        boolean z = this.fab.getVisibility() != 0 ?
                this.fab.R == 2 :
                this.fab.R != 1;
        return z;
    }
}
