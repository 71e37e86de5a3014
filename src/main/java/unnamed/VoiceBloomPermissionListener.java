/*
 * Click handler tied to one VoiceBloomIntroActivity and the dialog shown over it. A click closes
 * the dialog, then asks for the activity's permission list under request code 7724.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomIntroActivity;

/**
 * The Voice Bloom permission dialog's confirm (FaceVerificationClickListener's Voice Bloom kind):
 * closes it and asks for the microphone (from API 31 with its newer set), request code 7724.
 */
public final class VoiceBloomPermissionListener implements View.OnClickListener {
    public final VoiceBloomIntroActivity activity;
    public final Dialog2 dialog;

    public VoiceBloomPermissionListener(VoiceBloomIntroActivity activity, Dialog2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // VERSION_CODES.S is API 31. Both branches use code 7724, so the result arrives under the
        // same code whichever list was requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionRequester.requestPermissions(activity, VoiceBloomIntroActivity.PERMISSIONS_API31, 7724);
        } else {
            PermissionRequester.requestPermissions(activity, VoiceBloomIntroActivity.PERMISSIONS, 7724);
        }
    }
}
