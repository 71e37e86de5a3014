/*
 * Handles the result of a JSON request made before opening the subscription purchase screen. On
 * success it launches BuySubscriptionActivity with the stored mode and analytics event, and on
 * either outcome it asks the activity to reload its state.
 */
package unnamed;

import android.content.Intent;

import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.activity.BuySubscriptionActivity;

import org.json.JSONObject;

public final class BuySubscriptionCallback extends JsonCallback {
    public final BaseActivity activity;
    public final String analyticsEvent;
    public final String mode;
    public final int requestCode;

    public BuySubscriptionCallback(BaseActivity baseActivity, int i, String str, String str2) {
        this.activity = baseActivity;
        this.requestCode = i;
        this.mode = str;
        this.analyticsEvent = str2;
    }

    /**
     * A failed request opens no screen; the activity only reloads its state.
     */
    @Override // unnamed.JsonCallback
    public final void onError(int i, JSONObject jSONObject) {
        this.activity.reloadState();
    }

    @Override // unnamed.JsonCallback
    public final void onSuccess(JSONObject jSONObject) {
        Intent intent = new Intent(this.activity, BuySubscriptionActivity.class);
        intent.addFlags(603979776);
        intent.putExtra("mode", this.mode);
        intent.putExtra("analyticsEvent", this.analyticsEvent);
        // A request code of 0 starts the activity without waiting for a result; any other value is
        // passed to startActivityForResult so the activity's onActivityResult receives it.
        int i = this.requestCode;
        if (i == 0) {
            this.activity.startActivity(intent);
        } else {
            this.activity.startActivityForResult(intent, i);
        }
        // Runs after the launch call, so the state reloads whether or not a result is expected.
        this.activity.reloadState();
    }
}
