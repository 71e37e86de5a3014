/*
 * Handles the reply to a request made for one history user. Both outcomes first hide the owning
 * fragment's progress indicator. An error shows the server's errorMessage as a toast. A success
 * parses the JSON into signaling info, opens the face-talk screen for that room with the user's
 * first photo, and then logs a start event.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity;
import com.quaranex.meeff.feature.facetalk.model.FaceTalkSignalingInfo;
import com.quaranex.meeff.feature.vibemeet.model.VibeMeetHistoryUser;

import org.json.JSONObject;

public final class MissedMatchCallback extends JsonCallback {

    public final VibeMeetHistoryUser user;

    public final ResponseHandler2 handler;

    public MissedMatchCallback(ResponseHandler2 responseHandler2, VibeMeetHistoryUser vibeMeetHistoryModel) {
        this.user = vibeMeetHistoryModel;
        this.handler = responseHandler2;
    }

    @Override // unnamed.JsonCallback
    public final void onError(int code, JSONObject json) {
        // The handler's owner must be a VibeMeetFragment, or the cast throws before the progress
        // indicator is hidden.
        VibeMeetFragment fragment = (VibeMeetFragment) handler.owner;
        fragment.hideProgress();
        try {
            // optString returns an empty string when the key is absent, so in that case no toast
            // appears.
            String errorMessage = json.optString("errorMessage");
            if(!TextUtils.isEmpty(errorMessage)) {
                // The value 1 is Toast.LENGTH_LONG.
                Toast.makeText(fragment.getActivity(), errorMessage, 1).show();
            }
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override // unnamed.JsonCallback
    public final void onSuccess(JSONObject json) {
        VibeMeetFragment fragment = (VibeMeetFragment) handler.owner;
        fragment.hideProgress();
        try {
            // Gson parses the JSON text. A missing room makes the next lines throw, and the catch
            // then skips both the launch and the event.
            FaceTalkSignalingInfo connectResponse = new Gson().fromJson(json.toString(), FaceTalkSignalingInfo.class);
            Intent intent = new Intent(fragment.getActivity(), FaceTalkActivity.class);
            intent.putExtra("connectType", "vibe_meet");
            intent.putExtra("roomId", connectResponse.room.roomId);
            intent.putExtra("profilePhoto", user.getFirstPhotoUrl());
            intent.putExtra("analyticsTag", "missed_match");
            fragment.startActivity(intent);
            // The event is logged only after startActivity returns without throwing.
            fragment.logEvent(new Bundle(), "vibemeet_missed_start");
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
    }
}
