/*
 * Runnable that starts the fragment's postponed enter transition when mode is 0, and otherwise
 * calls its callStartTransitionListener with false.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentStartTask implements Runnable {
   public final byte mode;
   public final Fragment fragment;

   public FragmentStartTask(Fragment fragment2, byte mode2) {
      mode = mode2;
      fragment = fragment2;
   }

   @Override
   public final void run() {
      switch (mode) {
         case 0:
            fragment.startPostponedEnterTransition();
            return;
         default:
            fragment.callStartTransitionListener(false);
            return;
      }
   }
}
