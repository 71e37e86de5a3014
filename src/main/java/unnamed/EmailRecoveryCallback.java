/*
 * JSON callback for a MyInfoFragment whose handling depends on a kind byte, and every path hides
 * the fragment's progress indicator first. On success, kind 0 opens FacebookRecoveryActivity when
 * the current user has a non-null email-switch status and otherwise shows a toast, while kind 1
 * refreshes the navigator adapter. On error, kind 0 only hides progress, while kind 1 also toasts
 * the response's errorMessage.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.FacebookRecoveryActivity;
import com.quaranex.meeff.activity.MainActivity;
import com.quaranex.meeff.kr.R;

import org.json.JSONObject;

public final class EmailRecoveryCallback extends JsonCallback {
    public final byte kind;
    public final MyInfoFragment host;
    public final MyPageNavigator adapter;

    public EmailRecoveryCallback(MyInfoFragment host, MyPageNavigator adapter, byte kind) {
        this.kind = kind;
        this.host = host;
        this.adapter = adapter;
    }

    @Override
    public final void onError(int status, JSONObject jsonObject) {
        BaseFragment2 host;
        switch (this.kind) {
            case 0:
                // Kind 0 errors show no message to the user.
                this.host.hideProgress();
                return;
            default:
                host = this.host;
                // Any exception from the cast or the toast is printed and swallowed, not
                // propagated.
                try {
                    MyInfoFragment myInfoFragment = (MyInfoFragment) host;
                    myInfoFragment.hideProgress();
                    Toast.makeText(this.adapter.activity, jsonObject.optString("errorMessage"), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public final void onSuccess(JSONObject jsonObject) {
        MyPageNavigator adapter = this.adapter;
        MainActivity mainActivity = adapter.activity;
        MyInfoFragment hostView = (MyInfoFragment) this.host;
        switch (this.kind) {
            case 0:
                mainActivity = adapter.activity;
                hostView.hideProgress();
                // Reads the current user through the global application's data handler, and a
                // non-null status leads to the recovery screen.
                if (GlobalApplication.instance.dataHandler.getMe().getNeedEmailSwitchStatus() != null) {
                    hostView.startActivity(new Intent(mainActivity, FacebookRecoveryActivity.class));
                } else {
                    Toast.makeText(mainActivity, R.string.ids_20230629_00021, Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                try {
                    hostView.hideProgress();
                    // Redraws the adapter's rows, and an exception here is printed and ignored.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
