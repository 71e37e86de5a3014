/*
 * Makes one of two calls on the target when run: action 0 invokes its h method, and any other
 * action passes the target to the static i method.
 */
package unnamed;

public final class TargetActionRunnable implements Runnable {
   public final byte action;
   public final com.applovin.impl.t3 target;

   public TargetActionRunnable(com.applovin.impl.t3 target, byte action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void run() {
      byte action = this.action;
      com.applovin.impl.t3 target = this.target;
      switch (action) {
         case 0:
            target.h();
            break;
         default:
            com.applovin.impl.t3.i(target);
      }

   }
}
