/*
 * Handles the server's reply to a Facebook account check and routes the login screen. An existing
 * account logs in, an email already in use shows a toast, and any other reply prepares and starts
 * registration. Both error and success first reload the activity state.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.DirectLoginActivity;
import com.quaranex.meeff.activity.LoginBranchActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.util.AuthHandler;
import com.quaranex.meeff.util.FacebookHandler;

import org.json.JSONObject;

public final class FacebookLoginCallback extends JsonCallback {

	public final FacebookHandler.FacebookHandlerResult facebookResult;
	public final FacebookCheckListener loginBranch;

	public FacebookLoginCallback(FacebookCheckListener loginBranch, FacebookHandler.FacebookHandlerResult facebookResult) {
		super();
		this.facebookResult = facebookResult;
		this.loginBranch = loginBranch;
	}

    @Override
    public final void onError(int errCode, JSONObject res) {
		LoginBranchActivity activity = loginBranch.activity;
		activity.reloadState();
    }

    @Override
    public final void onSuccess(JSONObject res) {
        LoginBranchActivity activity = loginBranch.activity;
        activity.reloadState();

        GlobalApplication ctx = GlobalApplication.instance;

        // optBoolean yields false for a missing key, so a reply lacking both flags falls through
        // to the registration branch.
        boolean facebookIdExist = res.optBoolean("facebookIdExist");
		FacebookHandler.FacebookHandlerResult result = this.facebookResult;

        if(facebookIdExist) {
			// The session is refreshed before login is sent. The login uses the stored Facebook id
			// and token and reports to a SocialLoginReply for the activity.
			activity.refreshSession();
			ctx.authHandler.login("facebook", result.id, result.token, new SocialLoginReply(activity));
        }
        else if(res.optBoolean("facebookEmailExist")) {
        	// 이미 존재하는 이메일
			try {
				// A failure while showing the toast is printed and swallowed, so the callback
				// still returns normally.
				Toast.makeText(activity, R.string.ids_renewal_00922, Toast.LENGTH_SHORT).show();
			}
			catch(final Exception e) {
				e.printStackTrace();
			}
		}
        else {
            AuthHandler authHandler = ctx.authHandler;
            authHandler.setRegisterParamString("email", result.email);
            authHandler.setRegisterParamString("name", result.name);
            String id = result.id;
            String token = result.token;
            // This is the same object as ctx.authHandler, so all four register params and the
            // registering type land on one handler.
            AuthHandler registerHandler = GlobalApplication.instance.authHandler;
            registerHandler.setRegisteringType("facebook");
            registerHandler.setRegisterParamString("facebookId", id);
            registerHandler.setRegisterParamString("facebookToken", token);
            ErrorReporter5.getInstance().log(activity.getClass().getSimpleName().concat("->openRegisterFacebook"));
            Intent intent = new Intent(activity, DirectLoginActivity.class);
            intent.putExtra("regProviderId", id);
            intent.putExtra("regProviderToken", token);
            // The registration screen's result comes back to the activity under request code 1.
            activity.startActivityForResult(intent, 1);
        }
    }
}
