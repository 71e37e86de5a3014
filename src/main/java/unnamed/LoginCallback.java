/*
 * Handles JSON responses in the splash screen's login flow, with the behaviour chosen by kind.
 * Kind 0, on success or error alike, calls prepareLogin and posts the login request with a
 * LoginRequestCallback of kind 2. Any other kind, on success, records login analytics and asks the
 * auth handler to update blocked-user info with a new kind 0 callback. The login request therefore
 * follows whether that update succeeds or fails. On error, the other kinds map the body's
 * errorCode to a verification screen, a token reset back to the start, or a toast.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.AdminVerifyActivity;
import com.quaranex.meeff.activity.EmailAuthActivity;
import com.quaranex.meeff.activity.PendingDeviceVerifyActivity;
import com.quaranex.meeff.activity.PhoneAuthActivity;
import com.quaranex.meeff.activity.SplashActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.User;

import java.util.HashMap;

import org.json.JSONObject;

public final class LoginCallback extends JsonCallback {
  public final SplashActivity activity;
  /**
   * 0 posts the login request; any other value reacts to the response body.
   */
  public final byte kind;

  public LoginCallback(SplashActivity splashActivity, byte kind) {
    super();
    this.kind = kind;
    this.activity = splashActivity;
  }

  @Override
  public final void onError(int errorCode, JSONObject jsonObject) {
    SplashActivity splashActivity;
    switch (this.kind) {
      // A failed call still goes on to the login request, the same as onSuccess does for kind 0.
      case 0: {
        splashActivity = this.activity;
        splashActivity.prepareLogin();
        byte callbackKind = 2;
        LoginRequestCallback callback = new LoginRequestCallback(callbackKind);
        JsonParams params = new JsonParams();
        RestClient.post("/blindmatch/login/v2", params, callback, true);
        break;
      }
      default:
        User user;
        // A null body leaves the screen unchanged.
        if(jsonObject != null) {
          String errorCode1 = jsonObject.optString("errorCode");
          String errorMessage = jsonObject.optString("errorMessage");
          if(errorCode1 != null) {
            if((errorCode1.equals("PhoneVerificationRequired"))) {
              splashActivity = this.activity;
              // A failure to navigate is caught and printed, so the callback returns normally.
              try {
                Intent intent = new Intent(splashActivity, PhoneAuthActivity.class);
                splashActivity.startActivity(intent);
              }
              catch(Exception e) {
                e.printStackTrace();
              }
            }
            else {
              if((errorCode1.equals("EmailVerificationRequired"))) {
                // The email from the response is forwarded to the email verification screen as the
                // email extra.
                String email = jsonObject.optString("email");
                splashActivity = this.activity;
                try {
                  Intent intent = new Intent(splashActivity, EmailAuthActivity.class);
                  intent.putExtra("email", email);
                  splashActivity.startActivity(intent);
                }
                catch(Exception e) {
                  e.printStackTrace();
                }
              }
              else {
                // This code and the device, location and app-version validation errors below share
                // one outcome: a short toast with the server's message, then clearing the stored
                // login token and resetting the activity to its start.
                if((errorCode1.equals("RequestExceeded"))) {
                  Toast.makeText(this.activity, errorMessage, 0).show();
                  GlobalApplication.instance.authHandler.clearLoginToken();
                  this.activity.resetToStart();
                }
                else {
                  if((errorCode1.equals("InspectionApprovalRequired"))) {
                    // The user object in the body supplies the first photo URL for the admin
                    // verification screen; push info is updated before navigating.
                    user = new User(jsonObject.optJSONObject("user"));
                    splashActivity = this.activity;
                    RestClient.updatePushInfo();
                    try {
                      Intent intent = new Intent(splashActivity, AdminVerifyActivity.class);
                      intent.putExtra("firstPhotoUrl", user.getFirstPhotoUrl());
                      splashActivity.startActivity(intent);
                    }
                    catch(Exception e) {
                      e.printStackTrace();
                    }
                  }
                  else {
                    if((errorCode1.equals("BlockedPendingDevice"))) {
                      // Unlike the similar resets, the toast text here comes from a string
                      // resource, not from the server message.
                      Toast.makeText(this.activity, R.string.ids_renewal_01190, 0).show();
                      GlobalApplication.instance.authHandler.clearLoginToken();
                      this.activity.resetToStart();
                    }
                    else {
                      if((errorCode1.equals("SecuredPendingDevice"))) {
                        splashActivity = this.activity;
                        String pendingDeviceId = jsonObject.optString("pendingDeviceId");
                        // This navigation is not wrapped in a try block, so an exception from
                        // startActivity reaches the caller.
                        Intent intent = new Intent(splashActivity, PendingDeviceVerifyActivity.class);
                        intent = intent.putExtra("pendingDeviceId", pendingDeviceId);
                        splashActivity.startActivity(intent);
                      }
                      else {
                        if((errorCode1.equals("DeviceValidationError"))) {
                          Toast.makeText(this.activity, errorMessage, 0).show();
                          GlobalApplication.instance.authHandler.clearLoginToken();
                          this.activity.resetToStart();
                        }
                        else {
                          if((errorCode1.equals("LocationValidationError"))) {
                            Toast.makeText(this.activity, errorMessage, 0).show();
                            GlobalApplication.instance.authHandler.clearLoginToken();
                            this.activity.resetToStart();
                          }
                          else {
                            if((errorCode1.equals("AppVersionValidationError"))) {
                              Toast.makeText(this.activity, errorMessage, 0).show();
                              GlobalApplication.instance.authHandler.clearLoginToken();
                              this.activity.resetToStart();
                            }
                            else {
                              // An unrecognised code only shows the message; the login token is
                              // kept.
                              Toast.makeText(this.activity, errorMessage, 0).show();
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
          else {
            Toast.makeText(this.activity, errorMessage, 0).show();
          }
        }
        return;
    }
  }

  @Override
  public final void onSuccess(JSONObject jsonObject) {
    SplashActivity splashActivity;
    switch (this.kind) {
      case 0: {
        splashActivity = this.activity;
        splashActivity.prepareLogin();
        byte callbackKind = 2;
        LoginRequestCallback callback = new LoginRequestCallback(callbackKind);
        JsonParams params = new JsonParams();
        RestClient.post("/blindmatch/login/v2", params, callback, true);
        break;
      }
      default:
        // The analytics calls come first. Any exception from them, or from starting the
        // blocked-user update, skips straight to the login request.
        splashActivity = this.activity;
        try {
          String genderType = GlobalApplication.getCurrentUser().isMale() ? "" : "";
          FirebaseAnalytics.getInstance(splashActivity).setUserProperty("user_gender_type", genderType);
          AppsFlyerLib.getInstance().logEvent(splashActivity.getApplicationContext(), "af_login", new HashMap<>());
          // The kind 0 callback created here posts the login request once the update finishes,
          // whatever its outcome.
          GlobalApplication.instance.authHandler.updateBlockUsersInfo(new LoginCallback(splashActivity, ((byte)0)));
        }
        catch(Exception e) {
          splashActivity = this.activity;
          splashActivity.prepareLogin();
          LoginRequestCallback retryCallback = new LoginRequestCallback(((byte)2));
          JsonParams retryParams = new JsonParams();
          RestClient.post("/blindmatch/login/v2", retryParams, retryCallback, true);
        }
    }
  }
}
