/*
 * Handles a successful JSON reply and passes it to one of two callbacks on the receiver, chosen by
 * kind. Kind 0 builds a User from the "user" object and gives it to userCallback, but only when
 * "rewarded" is true and "user" is present. Any other kind gives the "reward" string to
 * rewardCallback when that key exists; otherwise nothing is called.
 */
package unnamed;

import com.quaranex.meeff.model.User;

import org.json.JSONObject;

public final class RewardResponseHandler extends OptionalResponseListener {
    public final byte kind;
    public final VoiceBloomInfoReceiver listener;

    public RewardResponseHandler(VoiceBloomInfoReceiver listener, byte kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(JSONObject successResponse) {
        VoiceBloomInfoReceiver voiceBloomInfoReceiver = this.listener;
        switch (this.kind) {
            case 0:
                if (successResponse.optBoolean("rewarded") && successResponse.has("user")) {
                    User user = new User(successResponse.optJSONObject("user"));
                    voiceBloomInfoReceiver.userCallback.accept(user);
                    return;
                }
                return;
            default:
                if (successResponse.has("reward")) {
                    voiceBloomInfoReceiver.rewardCallback.accept(successResponse.optString("reward"));
                    return;
                }
                return;
        }
    }
}
