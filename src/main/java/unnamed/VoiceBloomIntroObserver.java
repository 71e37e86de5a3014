/*
 * Observer whose mode byte selects one of two handlers. Mode 0 treats each value as info and
 * passes it to the activity's applyInfo; any other mode treats it as an API failure event and logs
 * its text under the activity's tag.
 */
package unnamed;

import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomIntroActivity;
import com.quaranex.meeff.feature.voicebloom.model.VoiceBloomInfo;
import com.quaranex.meeff.model.ApiFailEventData;
import com.quaranex.meeff.util.Logg;

public final class VoiceBloomIntroObserver implements ChangeListener {
    public final VoiceBloomIntroActivity activity;
    public final byte mode;

    public VoiceBloomIntroObserver(VoiceBloomIntroActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // unnamed.ChangeListener
    public final void onChanged(Object obj) {
        VoiceBloomIntroActivity voiceBloomIntroActivity;
        switch (this.mode) {
            case 0:
                // The cast assumes mode 0 observers only receive VoiceBloomInfo values; anything
                // else throws ClassCastException.
                VoiceBloomInfo voiceBloomInfo = (VoiceBloomInfo) obj;
                String[] strArr = VoiceBloomIntroActivity.REQUIRED_PERMISSIONS;
                this.activity.applyInfo(voiceBloomInfo);
                break;
            default:
                ApiFailEventData apiFailEventData = (ApiFailEventData) obj;
                String[] strArr2 = VoiceBloomIntroActivity.REQUIRED_PERMISSIONS;
                voiceBloomIntroActivity = this.activity;
                // An exception while logging is printed here rather than thrown out of onChanged.
                try {
                    Logg.d(voiceBloomIntroActivity.tag, apiFailEventData.toString());
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
