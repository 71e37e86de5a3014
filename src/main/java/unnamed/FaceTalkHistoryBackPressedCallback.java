/*
 * Replaces the history screen with a fresh FaceTalkActivity: it finishes itself first, then starts
 * the new activity from its own context.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity;
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkHistoryActivity;

/**
 * Back on the FaceTalk history (DialogBackPressedCallback's history kind): goes into a new random
 * FaceTalk session, not to the previous screen.
 */
public final class FaceTalkHistoryBackPressedCallback extends OnBackPressedCallback {
    public final FaceTalkHistoryActivity activity;

    public FaceTalkHistoryBackPressedCallback(FaceTalkHistoryActivity activity) {
        // Enabled from construction, so the system's default back handling does not run while this
        // callback is registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // finish only schedules the end of the activity, so the startActivity just after still
        // works from this context.
        activity.finish();
        Intent intent = new Intent(activity, FaceTalkActivity.class);
        // "random" is the same value FaceTalkBackPressedCallback compares activity.connectType
        // against.
        intent.putExtra("connectType", "random");
        activity.startActivity(intent);
    }
}
