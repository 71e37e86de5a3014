/*
 * Animator listener driving one ring of a spinner. It saves ring state and cycles the ring's
 * colour on each repeat, and resets the spinner's rotation when the animation starts.
 */
package unnamed;

import android.animation.Animator;

public final class RepeatingArcListener implements Animator.AnimatorListener {
   public final yg1 spinner;
   public final CircularProgressDrawableState ring;

   public RepeatingArcListener(yg1 spinner, CircularProgressDrawableState ring) {
      this.spinner = spinner;
      this.ring = ring;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
      yg1 spinner = this.spinner;
      CircularProgressDrawableState ring = this.ring;
      spinner.updateRing(1.0F, ring, true);
      // The stored trims and rotation keep the ring's current values, which serve as the base for
      // the next cycle.
      ring.storedStartTrim = ring.startTrim;
      ring.storedEndTrim = ring.endTrim;
      ring.storedRotation = ring.rotation;
      // The colour index wraps around, so with three colours index 2 moves to 0.
      ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
      // A pending restart is cleared, and the animator is restarted with a 1332 ms duration.
      // Otherwise the spinner's rotation grows by one per repeat.
      if (spinner.restart) {
         spinner.restart = false;
         animator.cancel();
         animator.setDuration(1332L);
         animator.start();
         if (ring.needsReset) {
            ring.needsReset = false;
         }
      } else {
         spinner.rotation += 1.0F;
      }
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      spinner.rotation = 0.0F;
   }
}
