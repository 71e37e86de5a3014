/*
 * Shrinks a view during a back gesture, anchored at its bottom edge, and builds an animator that
 * returns it to full scale. The largest shrink is a fixed pixel distance read from dimension
 * resources, turned into a scale fraction from the view's current size on every update. For a view
 * group, each child gets a compensating vertical scale so that its content scales evenly instead
 * of being squashed.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.quaranex.meeff.kr.R;

public final class BackProgressAnimator extends BackProgressHandler {
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public BackProgressAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    public final void applyBackProgress(float f) {
        float interpolation = this.interpolator.getInterpolation(f);
        float width = this.view.getWidth();
        float height = this.view.getHeight();
        // A view that is not laid out yet has zero size, and dividing by it would give infinite
        // scales, so nothing is changed.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        // Example: a 24px maximum on a 480px-wide view gives 0.05, so full progress sets scaleX to
        // 0.95.
        float f2 = this.maxScaleXDistance / width;
        float f3 = this.maxScaleYDistance / height;
        float lerp = Interpolators.lerp(0.0f, f2, interpolation);
        float lerp2 = Interpolators.lerp(0.0f, f3, interpolation);
        float f4 = 1.0f - lerp;
        float f5 = 1.0f - lerp2;
        // A NaN interpolation value would carry through to here; the view keeps its current scale
        // instead of taking a NaN one.
        if (Float.isNaN(f4) || Float.isNaN(f5)) {
            return;
        }
        this.view.setScaleX(f4);
        // Pivot at the bottom edge, so the view shrinks toward its bottom and the bottom stays in
        // place.
        this.view.setPivotY(height);
        this.view.setScaleY(f5);
        View view = this.view;
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                // A pivot of minus the child's top is the parent's top edge in the child's own
                // coordinates.
                childAt.setPivotY(-childAt.getTop());
                // The child's net vertical scale becomes f5 * (f4 / f5) = f4, the same as the
                // horizontal scale. For example, f4 0.95 and f5 0.9 give a child scaleY of about
                // 1.056. A zero f5 falls back to 1.
                childAt.setScaleY(f5 != 0.0f ? f4 / f5 : 1.0f);
            }
        }
    }

    /**
     * Only the children present at call time are animated back to scaleY 1, together with the
     * view's own X and Y scale.
     */
    public final AnimatorSet createAnimatorSet() {
        AnimatorSet animatorSet = new AnimatorSet();
        View view = this.view;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, (Property<View, Float>) View.SCALE_X, 1.0f), ObjectAnimator.ofFloat(view, (Property<View, Float>) View.SCALE_Y, 1.0f));
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), (Property<View, Float>) View.SCALE_Y, 1.0f));
            }
        }
        animatorSet.setInterpolator(new EaseCurve((byte) 1));
        return animatorSet;
    }
}
