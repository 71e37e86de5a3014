/*
 * Handles a tap on one of the login buttons, using the stored action code to pick the sign-in
 * path. Every path first resets the auth handler's last page to 0, then starts the sign-in and
 * logs an analytics event with an empty bundle. The social logins show a loading indicator and
 * pass the activity to a listener that handles the outcome. The e-mail path opens a separate
 * screen instead, and the activity gets its result back.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.OAuthProvider;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.DirectLoginActivity;
import com.quaranex.meeff.activity.LoginBranchActivity;

import java.util.ArrayList;
import java.util.Arrays;

public final class LoginBranchClickListener implements View.OnClickListener {
    public final byte action;
    public final LoginBranchActivity activity;

    @Override
    public final void onClick(View view) {
        // action: 0 Google, 1 Apple, 2 Facebook, otherwise e-mail login page
        LoginBranchActivity loginBranchActivity = this.activity;
        switch (this.action) {
            case 0: {
                // The same reset is the first step in every branch, so it runs before any sign-in
                // can report back.
                GlobalApplication.instance.authHandler.setLastPage(loginBranchActivity, 0);
                // The remote flag "google_login_v2" picks the newer Google login helper and its
                // callback; otherwise the older helper is used.
                if (loginBranchActivity.getFeatureConfig().getBoolean("google_login_v2")) {
                    // Leaves a breadcrumb naming the activity and the path taken, so crash reports
                    // show which login was tried.
                    ErrorReporter5.getInstance().log(loginBranchActivity.getClass().getSimpleName() + "->tryGoogleLogin2");
                    // showLoading is called before the asynchronous login starts, so the listener
                    // is the place to hide it.
                    loginBranchActivity.showLoading();
                    loginBranchActivity.googleLoginV2.tryLogin(loginBranchActivity, new GoogleSignInCallback(loginBranchActivity));
                } else {
                    ErrorReporter5.getInstance().log(loginBranchActivity.getClass().getSimpleName() + "->tryGoogleLogin");
                    loginBranchActivity.showLoading();
                    loginBranchActivity.googleLogin.tryLogin(loginBranchActivity, new GoogleSignInListener(loginBranchActivity));
                }
                loginBranchActivity.logAnalyticsEvent(new Bundle(), "login_google");
                break;
            }
            case 1: {
                GlobalApplication.instance.authHandler.setLastPage(loginBranchActivity, 0);
                loginBranchActivity.showLoading();
                // Apple sign-in through Firebase's web flow, asking Apple for the email and name
                // scopes.
                OAuthProvider provider = OAuthProvider.newBuilder("apple.com").setScopes(new ArrayList<>(Arrays.asList("email", "name"))).build();
                Task task = FirebaseAuth.getInstance().startActivityForSignInWithProvider(loginBranchActivity, provider);
                // A separate AppleSignInListener handles success and failure, each bound to the
                // same activity.
                task.addOnSuccessListener(new AppleSignInListener(loginBranchActivity)).addOnFailureListener(new AppleSignInListener(loginBranchActivity));
                loginBranchActivity.logAnalyticsEvent(new Bundle(), "login_apple");
                break;
            }
            case 2: {
                GlobalApplication.instance.authHandler.setLastPage(loginBranchActivity, 0);
                ErrorReporter5.getInstance().log(loginBranchActivity.getClass().getSimpleName() + "->tryFacebookLogin");
                loginBranchActivity.showLoading();
                loginBranchActivity.facebookLogin.tryLogin(loginBranchActivity, new FacebookCheckListener(loginBranchActivity));
                loginBranchActivity.logAnalyticsEvent(new Bundle(), "login_facebook");
                break;
            }
            default: {
                GlobalApplication.instance.authHandler.setLastPage(loginBranchActivity, 0);
                // Only the e-mail path sets the registering type, and it shows no loading
                // indicator because it opens a new screen.
                GlobalApplication.instance.authHandler.setRegisteringType("email");
                ErrorReporter5.getInstance().log(loginBranchActivity.getClass().getSimpleName() + "->openLoginPage");
                // Request code 1 lets the activity tell this screen's result apart in
                // onActivityResult.
                loginBranchActivity.startActivityForResult(new Intent(loginBranchActivity, DirectLoginActivity.class), 1);
                loginBranchActivity.logAnalyticsEvent(new Bundle(), "login_other");
                break;
            }
        }
    }

    public LoginBranchClickListener(LoginBranchActivity loginBranchActivity, byte action) {
        this.action = action;
        this.activity = loginBranchActivity;
    }
}
