/*
 * Handles the outcome of a Facebook lookup started from LoginBranchActivity. On error it reloads
 * the activity's state, logs the event through ErrorReporter5 and shows a short toast. On success
 * it posts the Facebook id and email to the server's check endpoint, and a FacebookLoginCallback
 * handles the reply.
 */
package unnamed;

import android.widget.Toast;

import com.quaranex.meeff.activity.LoginBranchActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.util.FacebookHandler;

public final class FacebookCheckListener
    implements FacebookHandler.FacebookHandlerListener {

    public final LoginBranchActivity activity;

    public FacebookCheckListener(LoginBranchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFacebookHandlerError() {
        this.activity.reloadState();
        ErrorReporter5.getInstance().log("onFacebookHandlerError");
        Toast.makeText((android.content.Context) this.activity, R.string.ids_renewal_00976, Toast.LENGTH_SHORT)
            .show();
    }

    @Override
    public final void onFacebookHandlerResult(
        com.quaranex.meeff.util.FacebookHandler.FacebookHandlerResult info) {
        final var id = info.id;
        final var email = info.email;
        // The callback keeps both this listener, and so the activity, and the full result, not
        // only the id and email that are sent.
        FacebookLoginCallback callback = new FacebookLoginCallback(this, info);
        RestClient.post(
            "/user/checkFacebookIdEmail/v1",
            StringHelper.newTwoEntryMap("facebookId", id, "facebookEmail", email),
            callback,
            false);
    }
}
