/*
 * Answers whether the current process is isolated, caching the answer in a static field, and
 * builds subpackage names of the form name#ownPackage.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public abstract class ProcessUtil {
    public static final ObjectCounter lock = new ObjectCounter(0);
    public static Boolean isolatedCache;

    public static boolean isIsolated() {
        Boolean isolated = isolatedCache;
        // The first call works out the value and every later call returns the cached Boolean.
        if (isolated == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                isolated = android.os.Process.isIsolated();
                isolatedCache = isolated;
                return (boolean) isolated;
            } else {
                try {
                    // Before API 28 the method is found by reflection; it is static, so the
                    // receiver given to invoke is ignored, and any reflective failure is cached as
                    // false.
                    Object object = android.os.Process.class.getMethod("isIsolated").invoke(android.os.Process.class);
                    object.getClass();
                    isolated = (Boolean) object;
                    isolatedCache = isolated;
                } catch (ReflectiveOperationException e) {
                    isolated = false;
                    isolatedCache = isolated;
                }

                return isolated;
            }
        } else {
            return isolated;
        }
    }

    public static String getSubpackageName(Context context, String packageName) {
        // For a name "a.b" in an app whose package is "c.d" the result is "a.b#c.d"; a name
        // already holding '#' is rejected.
        if (!packageName.contains("#")) {
            String ownPackage = context.getPackageName();
            int length = packageName.length();
            int ownLength = String.valueOf(ownPackage).length();
            StringBuilder builder = new StringBuilder(length + 1 + ownLength);
            builder.append(packageName);
            builder.append('#');
            builder.append(ownPackage);
            return builder.toString();
        } else {
            ExceptionHelper.throwIllegalArgument("The passed in package cannot already have a subpackage: ".concat(packageName));
            return null;
        }
    }
}
