/*
 * Turns a chosen item into an unlock request. onItemSelected posts the item id and the activity's
 * room id through activity.postRequest, and a VoiceBloomProfileCallback that holds this listener
 * handles the reply.
 */
package unnamed;

import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomResultActivity;

/**
 * The Voice Bloom result's profile unlock dialog (RubyPurchaseDialog's profile kind): the chosen
 * item is used on the call's room, and the server's reply names the partner whose profile opens.
 * A cancel (no item) does nothing more.
 */
public final class ProfileUnlockListener {
    public final VoiceBloomResultActivity activity;

    public ProfileUnlockListener(VoiceBloomResultActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(String itemId) {
        if (itemId == null) {
            return;
        }
        activity.postRequest(itemId, activity.getRoomId(), new VoiceBloomProfileCallback(this));
    }
}
