/*
 * Passes an address result from the location helper to the custom location activity, wrapped in a
 * dispatch runnable.
 */
package unnamed;

import android.app.Activity;

import com.quaranex.meeff.activity.CustomLocationActivity;
import com.quaranex.meeff.util.LocationHandler;

public final class ActivityAddressListener implements LocationHandler.GeoAddressListener {
    public final CustomLocationActivity activity;

    public ActivityAddressListener(CustomLocationActivity customLocationActivity) {
        this.activity = customLocationActivity;
    }

    @Override
    public final void onResult(String str) {
        CustomLocationActivity customLocationActivity = this.activity;
        // runOnUiThread runs the runnable on the activity's main thread even when the address
        // result arrives on another thread; the byte tag goes to the runnable unchanged.
        customLocationActivity.runOnUiThread(new DispatchRunnable5(this, (Activity) customLocationActivity, str, (byte) 19));
    }
}
