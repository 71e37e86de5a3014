/*
 * Decides what happens after the server checks a Google account, acting on the LoginBranchActivity
 * reached through listener. Both success and error first call reloadState on that activity. On
 * success, the googleIdExist and googleEmailExist flags pick one of three branches, in that order.
 * The login and registration branches reuse the googleId and idToken captured at construction. The
 * registration branch stores its values in the shared app.authHandler before opening
 * DirectLoginActivity.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.DirectLoginActivity;
import com.quaranex.meeff.activity.LoginBranchActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.util.AuthHandler;

import org.json.JSONObject;

/**
 * The server's answer to /user/checkGoogleIdEmail/v1 after a Google sign-in (kind 1: the
 * Credential Manager flow, GoogleSignInCallback), as the Facebook and Apple checks answer: a known
 * Google id logs in with its ID token, an e-mail already used by another account only warns, and
 * anything else starts the Google registration.
 */
public final class GoogleAccountCheckCallback extends JsonCallback {
    public final GoogleSignInCallback listener;
    public final GlobalApplication app;
    public final String googleId;
    public final String idToken;
    public final String email;
    public final String nickname;
    public final byte kind;

    public GoogleAccountCheckCallback(GoogleSignInCallback listener, GlobalApplication app, String googleId, String idToken, String email, String nickname, byte kind) {
        this.listener = listener;
        this.app = app;
        this.googleId = googleId;
        this.idToken = idToken;
        this.email = email;
        this.nickname = nickname;
        this.kind = kind;
    }

    @Override
    public void onError(int errCode, JSONObject res) {
        // An error only restores the activity's state; no message is shown and no navigation
        // happens.
        listener.activity.reloadState();
    }

    @Override
    public void onSuccess(JSONObject res) {
        LoginBranchActivity activity = listener.activity;
        activity.reloadState();
        // optBoolean reads a missing flag as false, so a reply with neither flag falls through to
        // registration. googleIdExist is checked first, so it wins when both are true.
        if (res.optBoolean("googleIdExist")) {
            activity.refreshSession();
            app.authHandler.login("google", googleId, idToken, new SocialLoginReply(activity));
        } else if (res.optBoolean("googleEmailExist")) {
            // 이미 존재하는 이메일
            try {
                // A failure to show the toast is only printed, so this branch ends with no
                // navigation either way.
                Toast.makeText(activity, R.string.ids_renewal_00922, Toast.LENGTH_SHORT).show();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        } else {
            // Registration data goes into the application-wide AuthHandler, so it is filled before
            // the next activity starts.
            AuthHandler authHandler = app.authHandler;
            authHandler.setRegisterParamString("email", email);
            authHandler.setRegisterParamString("name", nickname);
            authHandler.setRegisteringType("google");
            authHandler.setRegisterParamString("googleId", googleId);
            authHandler.setRegisterParamString("googleToken", idToken);
            ErrorReporter5.getInstance().log(activity.getClass().getSimpleName().concat("->openRegisterGoogle"));
            Intent intent = new Intent(activity, DirectLoginActivity.class);
            intent.putExtra("regProviderId", googleId);
            intent.putExtra("regProviderToken", idToken);
            // Request code 1 identifies this result when it returns to the activity.
            activity.startActivityForResult(intent, 1);
        }
    }
}
