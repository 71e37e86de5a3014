/*
 * Handles the confirm button of the photo step's camera permission prompt. It either asks for the
 * camera permission again through the fragment, or opens this app's system settings page when the
 * rationale check returns false. Any other button does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationPhotoFragment;

/**
 * The face verification photo step's camera permission dialog: on confirm it asks for the camera
 * again, or opens the app's settings when Android won't ask any more. DialogClickHandler's kind 0
 * (R8-merged, left out), split for FaceVerificationPhotoStep.
 */
public final class CameraPermissionClickHandler implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final FaceVerificationPhotoFragment fragment;

    public CameraPermissionClickHandler(BaseActivity activity, FaceVerificationPhotoFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            boolean showRationale = PermissionRequester.shouldShowRationale(activity, "android.permission.CAMERA");
            // The fragment's own code is reused, so its permission result callback can recognise
            // this request.
            int requestCode = fragment.code;
            String[] permissions = {"android.permission.CAMERA"};
            if (showRationale) {
                fragment.requestPermissions(permissions, requestCode);
            } else {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI points the settings screen at this app, not at the general app
                // list.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                fragment.startActivity(intent);
            }
        }
    }
}
