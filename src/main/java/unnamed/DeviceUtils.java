/*
 * Static helpers only, and the private constructor prevents instances. getDeviceUuid and
 * getDeviceId return the same stored value.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.concurrent.CancellationException;

/**
 * Shared helpers that the compiler pulled out of several classes: the chat SDK's device UUID (kept
 * in device-protected storage under "TPKeyDeviceUUID", written by GlobalApplication), the API
 * level, and a few exceptions.
 */
public final class DeviceUtils {
    /**
     * Read once when the class loads; it does not change while the app runs.
     */
    public static final int API_LEVEL = Build.VERSION.SDK_INT;

    private DeviceUtils() {
    }

    /** The stored device UUID, or "" when none is stored yet. */
    public static synchronized String getDeviceUuid(Context context) {
        // Device-protected storage can be read before the user first unlocks after boot, so the
        // value is available early.
        Context storage = context.createDeviceProtectedStorageContext();
        return PreferenceManager.getDefaultSharedPreferences(storage).getString("TPKeyDeviceUUID", "");
    }

    public static String getDeviceId(Context context) {
        return getDeviceUuid(context);
    }

    /**
     * Always throws and never returns normally.
     */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Background-thread check of the crash reporter; it only reports when checks are enforced, and they are not. */
    public static void checkThread() {
    }

    public static CancellationException cancellationException(String message, Throwable cause) {
        // The message-only constructor leaves the cause unset, so initCause can attach it once; a
        // null cause is accepted.
        CancellationException exception = new CancellationException(message);
        exception.initCause(cause);
        return exception;
    }
}
