/*
 * Bridges two callbacks to one VoiceBloomMainActivity: audio device changes reported by
 * PeerAudioManager are only logged under the activity's log tag, and the purchases returned by a
 * billing query are handed one at a time to the activity's handlePurchase.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomMainActivity;
import com.quaranex.meeff.util.Logg;
import com.quaranex.meeff.util.apprtc.PeerAudioManager;

import java.util.List;
import java.util.Set;

public final class AudioEventListener implements PeerAudioManager.AudioManagerEvents, PurchasesResponseListener
{
    public final VoiceBloomMainActivity activity;

    public AudioEventListener(VoiceBloomMainActivity voiceBloomMainActivity) {
        this.activity = voiceBloomMainActivity;
    }

    @Override
    public final void onAudioDeviceChanged(PeerAudioManager.AudioDevice audioDevice, Set set) {
        int instanceCount = VoiceBloomMainActivity.instanceCount;
        Logg.d(activity.logTag, "onAudioManagerDevicesChanged: " + set + ", selected: " + audioDevice);
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        BaseActivity baseActivity = activity;
        int instanceCount = VoiceBloomMainActivity.instanceCount;
        // Any exception while walking the list, including one thrown by handlePurchase, is printed
        // and ends the loop, so purchases after the failing one are not handled in this call; a
        // null list also ends up here, through the NullPointerException from size().
        try {
            for (int i = 0; i < list.size(); i++) {
                baseActivity.handlePurchase((Purchase) list.get(i), true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
