/*
 * Holds a main-looper Handler and a shared helper, and checks that the caller runs on the main
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadUtil {
   public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
   public static final DefaultHelper DEFAULT_HELPER = new DefaultHelper();

   public static void assertMainThread() {
      if (Looper.myLooper() != Looper.getMainLooper()) {
         CompatHelper.throwIllegalStateMessage("Method must be call on main thread.");
      }

   }
}
