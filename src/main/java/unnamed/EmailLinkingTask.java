/*
 * Links an email credential to a Firebase user after a reCAPTCHA step. requestToken logs whether a
 * token was supplied. It then passes the user, the credential, the token and a new AuthCallback
 * built from auth to a call made through auth, and returns the Task from that call.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class EmailLinkingTask extends GeneralUtils {

    public final FirebaseUser user;
    public final EmailAuthCredential credential;
    public final FirebaseAuth auth;

    public EmailLinkingTask(FirebaseAuth auth, FirebaseUser user, EmailAuthCredential credential) {
        this.user = user;
        this.credential = credential;
        this.auth = auth;
    }

    @Override
    public final Task requestToken(String recaptchaToken) {
        // A null or empty token is only logged, and linking is still attempted with it.
        if (TextUtils.isEmpty(recaptchaToken)) {
            Log.i("FirebaseAuth", "Linking email account with empty reCAPTCHA token");
        } else {
            Log.i("FirebaseAuth", "Got reCAPTCHA token for linking email account");
        }
        return this.auth.e.T(auth.a, this.user, this.credential, recaptchaToken, new AuthCallback(auth, (byte) 1));
    }

}
