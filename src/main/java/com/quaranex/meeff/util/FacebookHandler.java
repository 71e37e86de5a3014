package com.quaranex.meeff.util;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.appsflyer.internal.q;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.c;
import com.facebook.l;
import com.facebook.appevents.j;
import com.facebook.appevents.n;
import com.facebook.d0;
import com.facebook.i;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.f;
import com.facebook.internal.g;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginConfiguration;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.u;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import unnamed.ActivityResultHost;

/**
 * Wraps the Facebook login flow around one CallbackManager per instance. The host must forward its
 * onActivityResult calls to this same instance, or LoginCallback never runs.
 */
public class FacebookHandler
{
    private static final String TAG = "FacebookHandler";
    public CallbackManager callbackManager_;

    private FacebookHandlerListener listener_;

    public FacebookHandler()
    {
        Logg.d(TAG, "FacebookHandler()");
        callbackManager_ = new CallbackManagerImpl();

        // Register the login callback under the login request code
        LoginManager loginManager = LoginManager.b();
        CallbackManager callbackManager = callbackManager_;
        LoginCallback loginCallback = new FacebookHandler.LoginCallback(this);
        // The callback map is written directly below, so any other CallbackManager type is
        // rejected here.
        if (!(callbackManager instanceof CallbackManagerImpl))
        {
            q.a("Unexpected CallbackManager, please use the provided Factory.");
            throw null;
        }
        int requestCode = g.Login.toRequestCode();
        ((CallbackManagerImpl) callbackManager).a.put(requestCode, new u(loginManager, loginCallback));
    }

    private static FacebookHandlerListener getListener(FacebookHandler instance) {
        return instance.listener_;
    }

    /**
     * A callback registered on this instance takes precedence over a static one for the same
     * request code. Unknown codes are ignored. The static map is read under the SDK's lock.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Dispatch to the registered callback, falling back to the static callbacks
        f callback = (f) ((CallbackManagerImpl) callbackManager_).a.get(requestCode);
        if (callback != null)
        {
            callback.a(data, resultCode);
            return;
        }

        f staticCallback;
        synchronized (CallbackManagerImpl.b)
        {
            staticCallback = (f) CallbackManagerImpl.c.get(requestCode);
        }
        if (staticCallback != null)
        {
            staticCallback.a(data, resultCode);
        }
    }

    /**
     * listener_ is overwritten on every call, so only the latest caller is notified. The
     * permissions requested are public_profile and email.
     */
    public void tryLogin(Activity parent, FacebookHandlerListener listener)
    {
        listener_ = listener;
        boolean loggedIn = j.o() != null;
        if (loggedIn)
        {
            // Log out the previous session first
            LoginManager loginManager = LoginManager.b();
            i.f.g().c(null, true);
            n.q(null);
            l.f.h().a(null, true);
            SharedPreferences.Editor editor = loginManager.c_3.edit();
            editor.putBoolean("express_login_allowed", false);
            editor.apply();
        }

        LoginManager loginManager = LoginManager.b();
        List permissionNeeds = Arrays.asList("public_profile", "email");
        LoginManager.f(permissionNeeds);
        LoginConfiguration configuration = new LoginConfiguration(permissionNeeds);
        // This is only a warning. The result still arrives through onActivityResult, which must be
        // forwarded.
        if (parent instanceof ActivityResultHost)
        {
            Log.w(LoginManager.h_2, "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
        }
        LoginClient.Request request = loginManager.a(configuration);
        loginManager.e(new d0(parent, (byte) 7), request);
    }

    /**
     * Same flow as the Activity overload, without the activity-result warning.
     */
    public void tryLogin(Fragment fragment, FacebookHandlerListener listener)
    {
        listener_ = listener;
        boolean loggedIn = j.o() != null;
        if (loggedIn)
        {
            // Log out the previous session first
            LoginManager loginManager = LoginManager.b();
            i.f.g().c(null, true);
            n.q(null);
            l.f.h().a(null, true);
            SharedPreferences.Editor editor = loginManager.c_3.edit();
            editor.putBoolean("express_login_allowed", false);
            editor.apply();
        }

        LoginManager loginManager = LoginManager.b();
        List permissionNeeds = Arrays.asList("public_profile", "email");
        d0 fragmentWrapper = new d0((byte) 4);
        fragmentWrapper.b_3 = fragment;
        LoginManager.f(permissionNeeds);
        LoginClient.Request request = loginManager.a(new LoginConfiguration(permissionNeeds));
        loginManager.e(new com.facebook.internal.y(fragmentWrapper), request);
    }


    public interface FacebookHandlerListener {
        void onFacebookHandlerResult(FacebookHandlerResult result);
        void onFacebookHandlerError();
    }

    public class FacebookHandlerResult
    {
        public JSONObject jsonObject;
        public String id;
        public String email;
        public String name;
        public Boolean isMale;
        public String token;
    }

    class LoginCallback implements FacebookCallback<LoginResult>
    {
        private ProfileTracker profileTracker_;
        final FacebookHandler outer;

        public LoginCallback(FacebookHandler outer)
        {
            this.outer = outer;
        }

        private void handleGraphResult(final LoginResult loginResult, JSONObject jsonObject, GraphResponse response)
        {
            Logg.d(TAG, "onCompleted()");
            FacebookHandlerResult result = outer.new FacebookHandlerResult();
            result.jsonObject = jsonObject;
            try {
                result.id = jsonObject.optString("id");
                result.email = jsonObject.optString("email");
                result.name = jsonObject.optString("name");
                result.isMale = jsonObject.optString("gender").equals("male");
                result.token = loginResult.a.e;


                if (TextUtils.isEmpty(result.email)) {
                    result.email = result.id + "@facebook.com";
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null listener surfaces as a NullPointerException that is logged, so the result is
            // dropped instead of crashing.
            try {
                getListener(outer).onFacebookHandlerResult(result);
            } catch (NullPointerException e) {
                Logg.e(TAG, e.getLocalizedMessage());
                e.printStackTrace();
            }
        }

        @Override
        public void onCancel()
        {
            if (getListener(this.outer) != null)
                getListener(this.outer).onFacebookHandlerError();

        }

        @Override
        public void onError(FacebookException error)
        {
            if (getListener(this.outer) != null)
                getListener(this.outer).onFacebookHandlerError();
        }

        /**
         * An empty token is reported as an error. When the profile is not loaded yet, this waits
         * for one profile change, stores it, stops tracking and reruns with the same loginResult.
         */
        @Override
        public void onSuccess(final LoginResult loginResult)
        {
            final c profileManager = l.f;
            AccessToken token = loginResult.a;
            if (TextUtils.isEmpty(token.e)) {
                Logg.d(TAG, "onSuccess - token empty");
                if (getListener(this.outer) != null)
                    getListener(this.outer).onFacebookHandlerError();

                return;
            }

            Profile facebookProfile = (Profile) profileManager.h().c;
            if (facebookProfile == null) {
                Logg.d(TAG, "onSuccess - waiting for tracking");

                // Retry once the profile has been loaded
                profileTracker_ = new ProfileTracker()
                {
                    @Override
                    public void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile)
                    {
                        l.f.h().a(currentProfile, true);
                        stopTracking();
                        onSuccess(loginResult);
                    }
                };
                profileTracker_.startTracking();
                return;
            }

            Logg.d(TAG, "onSuccess - data received");
            Logg.d(TAG, "access token: " + token.e);
            Logg.d(TAG, "declined: " + token.c);
            Logg.d(TAG, "profile name: " + ((Profile) profileManager.h().c).e);
            Logg.d(TAG, "profile id: " + ((Profile) profileManager.h().c).a);
            // Request the user's own profile data
            com.facebook.f cb = new com.facebook.f((jsonObject, response) -> handleGraphResult(loginResult, jsonObject, response), (byte) 1);
            // Requests the "me" node with the login token; handleGraphResult builds and delivers
            // the result from the response.
            GraphRequest request = new GraphRequest(token, "me", null, null, cb);
            request.d();
        }
    }

}
