/*
 * Runs the confirm step of the face verification intro. It records a flag in the activity's
 * preferences, then starts FaceVerificationActivity from the fragment, with the navigator's
 * activity as the context.
 */
package unnamed;

import android.content.Intent;

import com.quaranex.meeff.feature.faceverification.activity.FaceVerificationActivity;

/**
 * What My page's face verification intro does when the user goes on (kind 1, My page): the intro
 * is not offered again (the entry then opens the verification directly) and the verification
 * starts.
 */
public final class VerificationDialogCallback {
    public final MyInfoFragment fragment;
    public final MyPageNavigator navigator;
    public final byte kind;

    public VerificationDialogCallback(MyInfoFragment fragment, MyPageNavigator navigator, byte kind) {
        this.fragment = fragment;
        this.navigator = navigator;
        this.kind = kind;
    }

    public void onConfirm() {
        // commit writes synchronously, so the flag is saved before the verification screen starts.
        navigator.activity.getPrefs().edit().putBoolean("face_verification_open_dialog", true).commit();
        fragment.startActivity(new Intent(navigator.activity, FaceVerificationActivity.class));
    }
}
