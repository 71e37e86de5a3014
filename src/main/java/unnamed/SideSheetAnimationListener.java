/*
 * Animator update listener that moves a margin from startMargin down to 0 as the animation runs.
 * On each frame it hands the computed value, with the layout params, to the side sheet delegate
 * and requests layout of the content view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final SideSheetBehavior sideSheet;
    public final ViewGroup.MarginLayoutParams marginParams;
    public final int startMargin;
    public final View contentView;

    public SideSheetAnimationListener(SideSheetBehavior sideSheet, ViewGroup.MarginLayoutParams marginParams, int startMargin, View view) {
        this.sideSheet = sideSheet;
        this.marginParams = marginParams;
        this.startMargin = startMargin;
        this.contentView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        SideSheetDelegate sheet = sideSheet.a;
        // getAnimatedFraction already applies the animator's interpolator, so lerpInt receives
        // eased progress between 0 and 1 rather than elapsed-time progress.
        float fraction = animation.getAnimatedFraction();
        int startVal = startMargin;
        int computedMargin = Interpolators.lerpInt(fraction, startVal, 0);
        sheet.updateMargins(marginParams, computedMargin);
        // A layout request is needed for the changed margins to take effect on the next layout
        // pass.
        contentView.requestLayout();
    }
}
