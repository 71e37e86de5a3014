/*
 * Reports audio route changes only to the debug log, under the activity's log tag, and changes no
 * call state.
 */
package unnamed;

import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity;
import com.quaranex.meeff.util.Logg;
import com.quaranex.meeff.util.apprtc.PeerAudioManager;

import java.util.Set;

/**
 * The FaceTalk call's audio route changes (AudioRouteListener's audio-manager role): logs the
 * devices and the one selected.
 */
public final class FaceTalkAudioDeviceListener implements PeerAudioManager.AudioManagerEvents {
    /**
     * Used only for its logTag.
     */
    public final FaceTalkActivity activity;

    public FaceTalkAudioDeviceListener(FaceTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioDeviceChanged(PeerAudioManager.AudioDevice audioDevice, Set set) {
        // The set prints through its own toString, so the log lists every available device next to
        // the selected one.
        Logg.d(this.activity.logTag, "onAudioManagerDevicesChanged: " + set + ", selected: " + audioDevice);
    }
}
