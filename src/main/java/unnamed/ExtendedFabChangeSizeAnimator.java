/*
 * Animates an extended floating action button between its collapsed and extended sizes.
 * createAnimator takes the motion spec and retargets each width, height, padding and label-opacity
 * property it defines, so each runs from the button's current value to the target FabSizeSpec.
 * onAnimationStart cancels any animator still stored in the shared holder, registers the new one
 * and marks the button as changing. onAnimationEnd commits the target layout size, padding and
 * text colour, while onAnimationReset clears the holder and the changing flag. shouldSkipAnimation
 * stops a run when the button is already in the requested state or lacks an icon or text.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.quaranex.meeff.kr.R;

public final class ExtendedFabChangeSizeAnimator extends FabTransformationAnimator {
	public final ExtendedFloatingActionButton fab;
	public final boolean isExtending;
	public final FabSizeSpec target;

	public ExtendedFabChangeSizeAnimator(ExtendedFloatingActionButton extendedFloatingActionButton, TaggedHolder2 taggedHolder2, FabSizeSpec fabSizeSpec, boolean isExtending) {
		super(extendedFloatingActionButton, taggedHolder2);
		this.fab = extendedFloatingActionButton;
		this.target = fabSizeSpec;
		this.isExtending = isExtending;
	}

	@Override
	public final AnimatorSet createAnimator() {
		// Uses the spec set on this animator if there is one, else the cached default; the default
		// is loaded once from the expand or collapse resource and cached for later calls.
		MotionSpec spec = this.motionSpec;
		if (spec == null) {
			spec = this.defaultMotionSpec;
			if (spec == null) {
				spec = MotionSpec.createFromResource(this.context, getMotionSpecResId());
				this.defaultMotionSpec = spec;
			}
		}
		ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
		// Only the first holder of each property is retargeted, and properties the spec leaves out
		// stay out of the animation.
		if (spec.hasPropertyValues("width")) {
			PropertyValuesHolder[] holders = spec.getPropertyValues("width");
			holders[0].setFloatValues(extendedFloatingActionButton.getWidth(), this.target.getWidth());
			spec.setPropertyValues("width", holders);
		}
		if (spec.hasPropertyValues("height")) {
			PropertyValuesHolder[] holders = spec.getPropertyValues("height");
			holders[0].setFloatValues(extendedFloatingActionButton.getHeight(), this.target.getHeight());
			spec.setPropertyValues("height", holders);
		}
		if (spec.hasPropertyValues("paddingStart")) {
			PropertyValuesHolder[] holders = spec.getPropertyValues("paddingStart");
			holders[0].setFloatValues(extendedFloatingActionButton.getPaddingStart(), this.target.getPaddingStart());
			spec.setPropertyValues("paddingStart", holders);
		}
		if (spec.hasPropertyValues("paddingEnd")) {
			PropertyValuesHolder[] holders = spec.getPropertyValues("paddingEnd");
			holders[0].setFloatValues(extendedFloatingActionButton.getPaddingEnd(), this.target.getPaddingEnd());
			spec.setPropertyValues("paddingEnd", holders);
		}
		if (spec.hasPropertyValues("labelOpacity")) {
			PropertyValuesHolder[] holders = spec.getPropertyValues("labelOpacity");
			// Example: an original alpha of 255 and a current alpha of 128 give a start of about
			// 0.50; an original alpha of 0 skips the division and starts at 0.
			int originalAlpha = Color.alpha(extendedFloatingActionButton.getCurrentOriginalTextColor());
			int currentAlpha = Color.alpha(extendedFloatingActionButton.getCurrentTextColor());
			// current label opacity relative to the original text color
			float from = originalAlpha != 0 ? (float) currentAlpha / originalAlpha : 0.0f;
			// The label fades fully in when extending and fully out when collapsing, starting from
			// wherever it currently is.
			float to = this.isExtending ? 1.0f : 0.0f;
			holders[0].setFloatValues(from, to);
			spec.setPropertyValues("labelOpacity", holders);
		}
		return createAnimatorFromSpec(spec);
	}

	@Override
	public final int getMotionSpecResId() {
		if (this.isExtending) {
			return R.animator.mtrl_extended_fab_change_size_expand_motion_spec;
		}
		return R.animator.mtrl_extended_fab_change_size_collapse_motion_spec;
	}

	@Override
	public final void onAnimationEnd() {
		ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
		extendedFloatingActionButton.e0 = this.isExtending;
		ViewGroup.LayoutParams layoutParams2 = extendedFloatingActionButton.getLayoutParams();
		if (layoutParams2 != null) {
			// Collapsing stores the current layout width and height in i0 and j0 before the
			// collapsed size replaces them.
			if (!this.isExtending) {
				extendedFloatingActionButton.i0 = layoutParams2.width;
				extendedFloatingActionButton.j0 = layoutParams2.height;
			}
			layoutParams2.width = this.target.getLayoutParams().width;
			layoutParams2.height = this.target.getLayoutParams().height;
			if (this.isExtending) {
				// Extending restores the text colour held in h0; collapsing sets it to fully
				// transparent, and only when the button has text.
				extendedFloatingActionButton.B(extendedFloatingActionButton.h0);
			} else if (extendedFloatingActionButton.getText() != null && extendedFloatingActionButton.getText() != "") {
				extendedFloatingActionButton.B(ColorStateList.valueOf(0));
			}
			extendedFloatingActionButton.setPaddingRelative(this.target.getPaddingStart(), extendedFloatingActionButton.getPaddingTop(), this.target.getPaddingEnd(), extendedFloatingActionButton.getPaddingBottom());
			extendedFloatingActionButton.requestLayout();
			extendedFloatingActionButton.C();
		}
	}

	@Override
	public final void onAnimationStart(Animator animator) {
		// Only one size animation owns the holder at a time: a previous one still stored there is
		// cancelled before this one is registered.
		Animator previous = (Animator) this.holder.value;
		if (previous != null) {
			previous.cancel();
		}
		this.holder.value = animator;
		ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
		extendedFloatingActionButton.e0 = this.isExtending;
		extendedFloatingActionButton.f0 = true;
		extendedFloatingActionButton.setHorizontallyScrolling(true);
		extendedFloatingActionButton.C();
	}

	@Override
	public final void onAnimationReset() {
		this.holder.value = null;
		ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
		extendedFloatingActionButton.f0 = false;
		extendedFloatingActionButton.setHorizontallyScrolling(false);
		ViewGroup.LayoutParams layoutParams = extendedFloatingActionButton.getLayoutParams();
		if (layoutParams != null) {
			layoutParams.width = this.target.getLayoutParams().width;
			layoutParams.height = this.target.getLayoutParams().height;
		}
	}

	@Override
	public final boolean shouldSkipAnimation() {
		ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
		// Skips when e0 already matches the requested state, or when there is no icon or no text.
		return this.isExtending == extendedFloatingActionButton.e0 || extendedFloatingActionButton.getIcon() == null || TextUtils.isEmpty(extendedFloatingActionButton.getText());
	}
}
