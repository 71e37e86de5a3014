/*
 * Two static checks on values the device reports about itself. checkEmulatorSignals reads only
 * Build constants, while checkRootAccess reads Build.TAGS and then probes the file system. Both
 * return a plain boolean and keep no state.
 */
package unnamed;

import android.os.Build;

import java.io.File;

/**
 * Device checks behind DeviceInfo: whether the build looks like a stock emulator image, and whether
 * the device is rooted.
 */
public final class DeviceIntegrityCheck {

    /** Build values that emulator images carry. */
    public static boolean checkEmulatorSignals() {
        // One match is enough, so a real device whose values happen to match also counts.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    /** A build signed with test keys, or an su binary in one of the usual places. */
    public static boolean checkRootAccess() {
        // TAGS can be null, so it is checked before contains.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su"};
        // Returns at the first path that exists; a path the app cannot see counts as absent.
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
