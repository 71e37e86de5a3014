/*
 * Animation value that ignores keyframes: it hands one fixed endpoint to the callback as both the
 * start value and the end value, together with the current progress. setProgress only stores the
 * value, and the maximum is always 1.
 */
package unnamed;

import java.util.Collections;

public final class FloatTweenAnimation extends BaseTweenAnimation {
   public final Object endpoint;

   public FloatTweenAnimation(ProfileInfoBinding composition, Object endpoint) {
      super(Collections.EMPTY_LIST);
      this.setCallback(composition);
      this.endpoint = endpoint;
   }

   @Override
   public final Object createValue() {
      ProfileInfoBinding callback = this.callback;
      Object endpoint = this.endpoint;
      float progress = this.progress;
      // The frame arguments are both 0 and the endpoint fills both value slots, so between calls
      // only progress changes the result.
      return callback.resolveValue(0.0F, 0.0F, endpoint, endpoint, progress, progress, progress);
   }

   @Override
   public final void reset() {
      // Reset is skipped while no callback has been set.
      if (this.callback != null) {
         super.reset();
      }
   }

   @Override
   public final void setProgress(float progress) {
      this.progress = progress;
   }

   @Override
   public final float getMaxValue() {
      return 1.0F;
   }

   @Override
   public final Object evaluate(KeyframeRange keyframe, float fraction) {
      return this.createValue();
   }
}
