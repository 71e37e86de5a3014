/*
 * Routes clicks on the intro screen to one of three actions chosen by a byte fixed at
 * construction. Byte 0 opens BlindMatchWebDetailActivity with a title and URL read from a JSON
 * string in the activity's config. Byte 1 closes the activity, and any other byte calls
 * startMatching(true). The listener keeps a reference to its activity and never changes its byte.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchIntroActivity;
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchWebDetailActivity;
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchHelpData;

import org.json.JSONObject;

public final class BlindMatchIntroClickListener implements View.OnClickListener {
    public final byte switching_field;
    public final BlindMatchIntroActivity activity;

    public BlindMatchIntroClickListener(BlindMatchIntroActivity blindMatchIntroActivity, byte b) {
        this.switching_field = b;
        this.activity = blindMatchIntroActivity;
    }

    @Override
    public final void onClick(View view) {
        int i;

        // Any byte other than 0 and 1, for example 2, falls to the default branch and starts
        // matching.
        switch (this.switching_field) {
            case (byte) 0:
                i = BlindMatchIntroActivity.defaultValue;
                // Malformed JSON, or any other exception from the config lookup or from
                // BlindMatchHelpData, is caught below. The trace is printed and no screen opens.
                try {
                    String configString = this.activity.getConfig().getString("blind_match_help_url");
                    BlindMatchIntroActivity blindMatchIntroActivity = this.activity;
                    BlindMatchHelpData blindMatchHelpData = new BlindMatchHelpData(new JSONObject(configString));
                    // The intent is built on the activity as its context, so the detail screen is
                    // launched from the intro activity's task.
                    Intent intent = new Intent(blindMatchIntroActivity, BlindMatchWebDetailActivity.class);
                    intent.putExtra("title", blindMatchHelpData.getTitle());
                    intent.putExtra("url", blindMatchHelpData.getContentUrl());
                    blindMatchIntroActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case (byte) 1:
                i = BlindMatchIntroActivity.defaultValue;
                this.activity.finish();
                return;
            default:
                i = BlindMatchIntroActivity.defaultValue;
                this.activity.startMatching(true);
                return;
        }
    }
}
