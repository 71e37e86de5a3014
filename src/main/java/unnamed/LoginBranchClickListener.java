package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.GenericIdpActivity;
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
        int i = this.action;
        LoginBranchActivity loginBranchActivity = this.activity;
        switch (i) {
            case 0: {
                int state = LoginBranchActivity.screenState;
                // Each branch first records page 0 as the last page.
                GlobalApplication.instance.authHandler.setLastPage(loginBranchActivity, 0);
                // Feature flag chooses between the v2 and legacy Google sign-in flows.
                if (loginBranchActivity.getFeatureConfig().getBoolean("google_login_v2")) {
                    CrashLogger.getInstance().log(loginBranchActivity.getClass().getSimpleName() + "->tryGoogleLogin2");
                    loginBranchActivity.showLoading();
                    loginBranchActivity.googleLoginV2.tryLogin(loginBranchActivity, new GoogleSignInCallback(loginBranchActivity));
                } else {
                    CrashLogger.getInstance().log(loginBranchActivity.getClass().getSimpleName() + "->tryGoogleLogin");
                    loginBranchActivity.showLoading();
                    loginBranchActivity.googleLogin.tryLogin(loginBranchActivity, new GoogleSignInListener(loginBranchActivity));
                }
                loginBranchActivity.logEvent(new Bundle(), "login_google");
                break;
            }
            case 1: {
                int state = LoginBranchActivity.screenState;
                GlobalApplication.instance.authHandler.setLastPage(loginBranchActivity, 0);
                loginBranchActivity.showLoading();
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                Preconditions4.checkNotEmpty("apple.com");
                Preconditions4.checkNotNull(firebaseAuth);
                Bundle bundle = new Bundle();
                Bundle bundle1 = new Bundle();
                AppHandle appHandle = firebaseAuth.a;
                // Each access to the app handle is preceded by ensureActive.
                appHandle.ensureActive();
                bundle.putString("com.google.firebase.auth.KEY_API_KEY", appHandle.options.apiKey);
                bundle.putString("com.google.firebase.auth.KEY_PROVIDER_ID", "apple.com");
                bundle.putBundle("com.google.firebase.auth.KEY_PROVIDER_CUSTOM_PARAMS", bundle1);
                bundle.putString("com.google.firebase.auth.internal.CLIENT_VERSION", Dependencies.getInstance().getClientVersion());
                String tenantId;
                // Tenant id is read under the auth object's lock.
                synchronized (firebaseAuth.h) {
                    tenantId = firebaseAuth.i;
                }
                bundle.putString("com.google.firebase.auth.KEY_TENANT_ID", tenantId);
                appHandle.ensureActive();
                bundle.putString("com.google.firebase.auth.KEY_FIREBASE_APP_NAME", appHandle.name);
                // A null custom auth domain is passed explicitly.
                bundle.putString("com.google.firebase.auth.KEY_CUSTOM_AUTH_DOMAIN", null);
                // Requests the email and name scopes from Apple.
                ArrayList arrayList1 = new ArrayList<>(Arrays.asList(new String[]{"email", "name"}));
                bundle.putStringArrayList("com.google.firebase.auth.KEY_PROVIDER_SCOPES", new ArrayList<>(arrayList1));
                firebaseAuth = FirebaseAuth.getInstance();
                ControllerHolder paramsHolder = new ControllerHolder(bundle, (byte) 19);
                firebaseAuth.getClass();
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                PendingSignInState signInState = firebaseAuth.o.b;
                Task task;
                // Only one provider sign-in may be pending; a second attempt fails at once with
                // status 17057 instead of starting another activity.
                if (!signInState.inProgress) {
                    SignInResultReceiver receiver = new SignInResultReceiver(signInState, loginBranchActivity, taskCompletionSource, firebaseAuth);
                    // Receiver is registered before the activity starts, so its result broadcast
                    // cannot be missed.
                    signInState.receiver = receiver;
                    LocalBroadcastManager.getInstance(loginBranchActivity).registerReceiver(receiver,
                            new IntentFilter("com.google.firebase.auth.ACTION_RECEIVE_FIREBASE_AUTH_INTENT"));
                    // Marked in progress before launch; the receiver path is what clears it.
                    signInState.inProgress = true;
                    Context applicationContext = loginBranchActivity.getApplicationContext();
                    Preconditions4.checkNotNull(applicationContext);
                    SharedPreferences.Editor editor = applicationContext.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0).edit();
                    AppHandle appHandle2 = firebaseAuth.a;
                    appHandle2.ensureActive();
                    editor.putString("firebaseAppName", appHandle2.name);
                    // commit, not apply, so the app name is on disk before the sign-in activity
                    // starts; this lets the flow be resumed after process death.
                    editor.commit();
                    Intent intent = new Intent("com.google.firebase.auth.internal.NONGMSCORE_SIGN_IN");
                    intent.setClass(loginBranchActivity, GenericIdpActivity.class);
                    // Package is pinned so the intent can only resolve inside this app.
                    intent.setPackage(loginBranchActivity.getPackageName());
                    intent.putExtras((Bundle) paramsHolder.payload);
                    loginBranchActivity.startActivity(intent);
                    task = taskCompletionSource.getTask();
                } else {
                    Status status2 = new Status(17057, null, null, null);
                    task = Tasks.forException(AuthExceptions.fromStatus(status2));
                }
                // The same listener type handles both success and failure.
                task.addOnSuccessListener(new AppleSignInListener(loginBranchActivity)).addOnFailureListener(new AppleSignInListener(loginBranchActivity));
                loginBranchActivity.logEvent(new Bundle(), "login_apple");
                break;
            }
            case 2: {
                int state = LoginBranchActivity.screenState;
                GlobalApplication.instance.authHandler.setLastPage(loginBranchActivity, 0);
                CrashLogger.getInstance().log(loginBranchActivity.getClass().getSimpleName() + "->tryFacebookLogin");
                loginBranchActivity.showLoading();
                loginBranchActivity.facebookLogin.tryLogin(loginBranchActivity, new FacebookCheckListener(loginBranchActivity));
                loginBranchActivity.logEvent(new Bundle(), "login_facebook");
                break;
            }
            default: {
                int state = LoginBranchActivity.screenState;
                GlobalApplication.instance.authHandler.setLastPage(loginBranchActivity, 0);
                GlobalApplication.instance.authHandler.setRegisteringType("email");
                CrashLogger.getInstance().log(loginBranchActivity.getClass().getSimpleName() + "->openLoginPage");
                // Request code 1 identifies the e-mail login result in onActivityResult.
                loginBranchActivity.startActivityForResult(new Intent(loginBranchActivity, DirectLoginActivity.class), 1);
                loginBranchActivity.logEvent(new Bundle(), "login_other");
                break;
            }
        }
    }

    public LoginBranchClickListener(LoginBranchActivity loginBranchActivity, byte action) {
        this.action = action;
        this.activity = loginBranchActivity;
    }
}
