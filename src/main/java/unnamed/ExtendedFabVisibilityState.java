/*
 * Tracks the show and hide animation state of an ExtendedFloatingActionButton, keeping the running
 * animator in the holder shared with the base strategy. onAnimationBegin cancels any earlier
 * animator, makes the button visible and sets its R byte to 1. onAnimationEnd clears the animator,
 * resets R to 0 and sets the button GONE unless the cancelled flag is set. isVisibleState reads
 * the visibility together with R to report the state.
 */
package unnamed;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabVisibilityState extends BaseFabStrategy {
    public boolean cancelled;
    public final ExtendedFloatingActionButton button;

    public ExtendedFabVisibilityState(ExtendedFloatingActionButton extendedFloatingActionButton, TaggedHolder2 taggedHolder2) {
        super(extendedFloatingActionButton, taggedHolder2);
        this.button = extendedFloatingActionButton;
    }

    @Override
    public final void onAnimationStart() {
        super.onAnimationStart();
        // While this flag is true, a following onAnimationEnd leaves the button's visibility as it
        // is.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd() {
        animatorHolder.value = null;
        this.button.R = (byte) 0;
        if (!this.cancelled) {
            this.button.setVisibility(8);
        }
    }

    @Override
    public final void onAnimationBegin(Animator animator) {
        TaggedHolder2 taggedHolder2 = this.animatorHolder;
        Animator animator2 = (Animator) taggedHolder2.value;
        if (animator2 != null) {
            // The holder keeps only one animator, so the previous one is cancelled before it is
            // replaced.
            animator2.cancel();
        }
        taggedHolder2.value = animator;
        this.cancelled = false;
        this.button.setVisibility(0);
        this.button.R = (byte) 1;
    }

    @Override
    public final void onAnimationCancel() {
        this.button.setVisibility(8);
    }

    @Override
    public final boolean isVisibleState() {
        FabProperty fabProperty = ExtendedFloatingActionButton.k0;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.button;
        // A VISIBLE button counts as visible only when R is 1; a button that is not VISIBLE counts
        // as visible for any R other than 2.
        if (extendedFloatingActionButton.getVisibility() == 0) {
            if (extendedFloatingActionButton.R == (byte) 1) {
                return true;
            }
            return false;
        } else if (extendedFloatingActionButton.R != (byte) 2) {
            return true;
        } else {
            return false;
        }
    }
}
