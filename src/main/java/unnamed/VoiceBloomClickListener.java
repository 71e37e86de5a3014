/*
 * Click handler shared by the buttons of the voice-bloom result screen, with a byte that selects
 * what it does. 0 closes the screen and logs an exit event. 1 and 2 request the voice-bloom info
 * again and pass the result to the activity's receiver. Any other value opens the target user's
 * profile, or shows a profile dialog when there is no target user, and then logs a profile-view
 * event.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomResultActivity;
import com.quaranex.meeff.model.User;

public final class VoiceBloomClickListener implements View.OnClickListener {
    public final byte action;
    public final VoiceBloomResultActivity activity;

    public VoiceBloomClickListener(VoiceBloomResultActivity voiceBloomResultActivity, byte action) {
        this.action = action;
        this.activity = voiceBloomResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = VoiceBloomResultActivity.INIT_MARKER;
        VoiceBloomResultActivity voiceBloomResultActivity = this.activity;
        switch (this.action) {
            case 0:
                // finish() does not return early, so the exit event is still logged.
                voiceBloomResultActivity.finish();
                voiceBloomResultActivity.logAnalyticsEvent(new Bundle(), "vb_end_exit");
                break;
            case 1:
            case 2:
                VoiceBloomInfoReceiver voiceBloomInfoReceiver = voiceBloomResultActivity.infoReceiver;
                // Throws NullPointerException before the request when the receiver is null.
                voiceBloomInfoReceiver.getClass();
                RestClient.getVoiceBloomInfo(new VoiceBloomResultInfoCallback(voiceBloomInfoReceiver));
                break;
            default:
                try {
                    User user = voiceBloomResultActivity.targetUser;
                    // With no target user, the dialog is shown with an unlock listener tied to the
                    // activity.
                    if (user != null) {
                        voiceBloomResultActivity.openUserDetail(user, "UserActivity.VoiceBloom");
                    } else {
                        new VoiceBloomProfileDialog(voiceBloomResultActivity, new ProfileUnlockListener(voiceBloomResultActivity)).show();
                    }
                    voiceBloomResultActivity.logAnalyticsEvent(new Bundle(), "vb_view_profile");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
