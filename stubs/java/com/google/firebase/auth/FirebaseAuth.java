// Stands in for Firebase Authentication's FirebaseAuth (firebase-auth, not served here): sign-in
// with a provider such as Apple needs Google's web sign-in flow, which is not reached here, so the
// returned task fails as a cancelled web sign-in does.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        return Tasks.forException(new IllegalStateException("The web sign-in with " + provider.getProviderId() + " was canceled."));
    }
}
