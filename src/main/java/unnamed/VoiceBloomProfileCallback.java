/*
 * Success handler of the profile unlock request. It builds a User from the reply's "targetUser"
 * object, stores it on the result activity that started the unlock, and opens that user's detail.
 */
package unnamed;

import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomResultActivity;
import com.quaranex.meeff.model.User;

import org.json.JSONObject;

/**
 * The server's reply to the Voice Bloom profile unlock (FaceTalkHolder's profile kind): the
 * partner becomes the result screen's target user and the profile opens.
 */
public final class VoiceBloomProfileCallback extends OptionalResponseListener {
    public final ProfileUnlockListener profileUnlockListener;

    public VoiceBloomProfileCallback(ProfileUnlockListener profileUnlockListener) {
        this.profileUnlockListener = profileUnlockListener;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        VoiceBloomResultActivity voiceBloomResultActivity = profileUnlockListener.activity;
        // optJSONObject yields null when "targetUser" is missing or not an object, and that null
        // goes straight to the User constructor.
        voiceBloomResultActivity.targetUser = new User(jsonObject.optJSONObject("targetUser"));
        voiceBloomResultActivity.openUserDetail(voiceBloomResultActivity.targetUser, "UserActivity.VoiceBloom");
    }
}
