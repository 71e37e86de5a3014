package unnamed;

import android.os.Build;

import dalvik.system.VMStack;

/**
 * Helper class from which the caller class can be looked up.
 *
 * <p>For Android, {@code dalvik.system.VMStack} is used to get the caller class.
 */
public final class CallerClassHelper extends CallerClassSource {

  public static final Marker marker;

  static {
    boolean inRobolectric = false;
    try {
      // android may not contain this method at runtime
      Class<?> vmStackClass = Class.forName("dalvik.system.VMStack");
      vmStackClass.getMethod("getStackClass2");

      String callerClassName = getCallerClassName();

      inRobolectric = CallerLookup.class.getName().equals(callerClassName);

    } catch (Throwable e) {
    }

    if (inRobolectric || Build.FINGERPRINT == null || "robolectric".equals(Build.FINGERPRINT)) {
    }
    marker = new Marker((byte) 28);
  }

  public static String getCallerClassName() {
    try {
      Class<?> stackClass = VMStack.getStackClass2();
      return stackClass.getName();
    } catch (Throwable e) {
      return null;
    }
  }
}
