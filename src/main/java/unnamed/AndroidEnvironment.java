/*
 * Sets IS_ANDROID once at class load by trying to load android.app.Application without
 * initializing it; any failure leaves it false.
 */
package unnamed;

public final class AndroidEnvironment extends EnvironmentBase {

    public static final boolean IS_ANDROID;

    static {
        boolean result = false;
        try {
            ClassLoader classLoader = AndroidEnvironment.class.getClassLoader();
            boolean found = true;
            Class.forName("android.app.Application", false, classLoader);
            result = found;
        } catch (Exception ignored) {
        }
        IS_ANDROID = result;
    }
}
