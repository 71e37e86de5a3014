/*
 * Applies each frame of a ValueAnimator to one view, with animationType choosing the property.
 * Type 0 sets alpha and type 1 sets equal X and Y scale, both from a Float. Type 2 and any other
 * type set translationY from an Integer.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final byte animationType;
	public final AnimatedViewHolder target;

	public FadeScaleUpdateListener(AnimatedViewHolder target, byte animationType) {
		this.animationType = animationType;
		this.target = target;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animator) {
		byte animationType = this.animationType;
		AnimatedViewHolder target = this.target;
		// The animator must produce the boxed type its case expects. For example, a Float fed to
		// case 2 throws ClassCastException.
		switch(animationType) {
			case 0:
				target.view.setAlpha(((Float)animator.getAnimatedValue()).floatValue());
				return;
			case 1: {
				float animatedValue1 = ((Float)animator.getAnimatedValue()).floatValue();
				View view = target.view;
				view.setScaleX(animatedValue1);
				view.setScaleY(animatedValue1);
				return;
			}
			case 2: {
				int animatedValue2 = ((Integer)animator.getAnimatedValue()).intValue();
				target.view.setTranslationY((float)animatedValue2);
				return;
			}
			default: {
				int animatedValue3 = ((Integer)animator.getAnimatedValue()).intValue();
				target.view.setTranslationY((float)animatedValue3);
			}
		}
	}
}
