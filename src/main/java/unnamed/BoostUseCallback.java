/*
 * Handles the server's reply after a held boost is used. Both outcomes first call reloadState on
 * the activity. Success then posts to the manager's secondLatch, and failure shows a short toast
 * from the application context.
 */
package unnamed;

import android.widget.Toast;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.kr.R;

import org.json.JSONObject;

/**
 * The reply to using a held boost (ResponseHandler2's kind 19): the screen's loading ends, and on
 * success the shop's view model hears that the boost started; a failure shows the error toast.
 */
public final class BoostUseCallback extends JsonCallback {
    public final BaseActivity activity;
    public final BoostManager manager;

    public BoostUseCallback(BaseActivity activity, BoostManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public final void onSuccess(JSONObject rawResult) {
        activity.reloadState();
        // Observers of secondLatch always receive the literal "boost". The value is fixed and is
        // never taken from rawResult.
        manager.secondLatch.postValue("boost");
    }

    @Override
    public final void onError(int responseCode, JSONObject rawResult) {
        activity.reloadState();
        // The toast shows one fixed string, whatever responseCode and rawResult hold.
        Toast.makeText(GlobalApplication.instance, R.string.ids_renewal_01263, Toast.LENGTH_SHORT).show();
    }
}
