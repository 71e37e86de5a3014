/*
 * Receives the outcome of the Firebase Apple sign-in task. On success, it takes Apple's ID token
 * from the credential, reads the user's id out of the token's middle segment, and posts the token
 * together with a callback that carries both values on to the next step. Both paths end in
 * reloadState when something goes wrong; only onFailure also records the exception.
 */
package unnamed;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.OAuthCredential;
import com.quaranex.meeff.activity.LoginBranchActivity;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The login screen's Apple sign-in (LoginBranchClickListener's action 1): on success Apple's ID
 * token goes to /user/checkAppleIdEmail/v1 (the Apple id is the token's "sub"), its answer to
 * AppleAccountCheckCallback (TaggedDispatcher's Apple kind); a failure or a malformed token only
 * resets the screen.
 */
public final class AppleSignInListener implements OnSuccessListener<AuthResult>, OnFailureListener {
    public final LoginBranchActivity activity;

    public AppleSignInListener(LoginBranchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AuthResult result) {
        try {
            // A credential of another type fails the cast, and a null one fails at getIdToken;
            // both end in the catch below.
            AuthCredential credential = result.getCredential();
            String appleToken = ((OAuthCredential) credential).getIdToken();
            // Decodes the JWT payload segment with flags 11 (URL_SAFE | NO_PADDING |
            // NO_WRAP) and reads its "sub" claim as the Apple id.
            String output = new String(Base64.decode(appleToken.split("\\.")[1], 11), StandardCharsets.UTF_8);
            String appleId = new JSONObject(output).getString("sub");
            AppleAccountCheckCallback responseCallback = new AppleAccountCheckCallback(activity, appleId, appleToken);
            JsonParams body = new JsonParams();
            body.put("appleToken", appleToken);
            // Only the token is sent; the decoded id stays on the client, inside the callback, for
            // the login or registration that follows.
            RestClient.post("/user/checkAppleIdEmail/v1", body, responseCallback, false);
        } catch (Exception e) {
            // Any failure, whether a malformed token, bad JSON or a missing claim, resets
            // the screen state instead of propagating.
            activity.reloadState();
        }
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // Unlike the catch in onSuccess, a failed sign-in task is also recorded with
        // ErrorReporter5.
        activity.reloadState();
        ErrorReporter5.getInstance().recordException(e);
    }
}
