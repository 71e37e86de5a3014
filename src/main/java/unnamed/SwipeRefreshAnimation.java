/*
 * Drives a SwipeRefreshLayout from an Animation, with the byte mode picking what each frame
 * changes: progress rising, progress falling, moving the target while fading the progress
 * drawable, or handing the time to e.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
   public final byte mode;
   public final SwipeRefreshLayout refreshLayout;

   public SwipeRefreshAnimation(SwipeRefreshLayout layout, byte mode) {
      super();
      this.mode = mode;
      this.refreshLayout = layout;
   }

   @Override
   public final void applyTransformation(float interpolatedTime, Transformation t) {
      switch (this.mode) {
         case 0:
            this.refreshLayout.setAnimationProgress(interpolatedTime);
            break;
         case 1:
            this.refreshLayout.setAnimationProgress(1.0F - interpolatedTime);
            break;
         case 2:
            // The goal top moves linearly from u to targetTop: with u 10, targetTop 50 and time
            // 0.5 it is 30, and the current top of s is subtracted because
            // setTargetOffsetTopAndBottom takes a relative shift.
            int targetTop = this.refreshLayout.w - Math.abs(this.refreshLayout.v);
            int offset = this.refreshLayout.u + (int)((float)(targetTop - this.refreshLayout.u) * interpolatedTime) - this.refreshLayout.s.getTop();
            this.refreshLayout.setTargetOffsetTopAndBottom(offset);
            CircularProgressDrawable circularProgressDrawable = this.refreshLayout.y;
            float alpha = 1.0F - interpolatedTime;
            // Alpha falls from 1 to 0 over the animation; the field is written only when it
            // changes, but the drawable is redrawn every frame.
            if (alpha != circularProgressDrawable.a.p) {
               circularProgressDrawable.a.p = alpha;
            }

            circularProgressDrawable.invalidateSelf();
            break;
         default:
            this.refreshLayout.e(interpolatedTime);
      }

   }
}
