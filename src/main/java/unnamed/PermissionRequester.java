/*
 * Static pass-throughs to ActivityCompat behind a private constructor, so the class cannot be
 * instantiated from outside. shouldShowRationale and shouldShowRequestPermissionRationale make the
 * identical call and always give the same answer.
 */
package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Runtime-permission requests and the rationale check, as ActivityCompat makes them. */
public final class PermissionRequester {
    private PermissionRequester() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The outcome arrives in the activity's onRequestPermissionsResult with this requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
