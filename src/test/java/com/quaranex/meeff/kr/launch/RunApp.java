/*
 * Boots the whole app in one Robolectric run and prints what a user would see. run prepares the
 * sandbox first: log output to stdout, an offerwall server joined to the local server, the
 * location permissions and a GPS fix. It then signs up any requested users through signUp, opens
 * the launcher activity on a Device, and prints each new top activity until none appears for
 * QUIET_MS. signUp, Reply, await and settle share one pattern: start a call, then pump the main
 * looper until the callback marks it done. texts walks the view tree for print, and screenshot
 * saves AppTestSupport's composed screen.
 */
package com.quaranex.meeff.kr.launch;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.localserver.LocalServer;
import com.quaranex.meeff.util.AuthHandler;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.quaranex.meeff.mypage.Device;
import com.quaranex.meeff.mypage.TaskShadow;
import org.robolectric.shadows.ShadowLog;
import unnamed.JsonCallback;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test (surefire's default includes don't match the name): the program that {@link AppMain}
 * runs inside Robolectric's sandbox. Starts the app as the host does (GlobalApplication, as
 * TestGlobalApplication, which starts the server replacement first; then the launcher activity
 * SplashActivity), grants the location permission as
 * a user would, follows every activity the app starts and prints each screen (activity, visible
 * texts). Options: -Dapp.email=ADDRESS signs that user up by email (AuthHandler.register, then
 * loginEmail) before the start, so the app starts as a returning user with a stored token;
 * -Dapp.email=A,B,C signs each up in turn and starts as the last (the others are users near it);
 * -Dapp.screenshot=FILE writes a PNG of the last screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = TaskShadow.class)
public class RunApp {
    /**
     * How long the follow loop waits without a new top activity before it stops. Each new activity
     * restarts this window.
     */
    private static final long QUIET_MS = 4_000;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;   // android.util.Log goes to stdout
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("server " + LocalServer.shared().baseUrl() + ", app " + app.getClass().getName());
        // The offerwall's server replacement; what a user earns there reaches the app's server as rubies.
        localserver.offerwall.OfferwallServer offerwall = new localserver.offerwall.OfferwallServer().start();
        // Set before any activity is opened below, together with joining the offerwall to the
        // local server.
        System.setProperty("vellezo.server.url", offerwall.url());
        LocalServer.shared().joinOfferwall(offerwall);
        // Granted before the launcher activity opens, so the app's first permission checks already
        // see them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION);

        // A device with a location fix, as Explore's query needs one.
        android.location.LocationManager locations = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        // Stamped with the current time rather than left at zero, then stored as the enabled GPS
        // provider's last known location.
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(37.5);
        fix.setLongitude(127.0);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
        // Each address of -Dapp.email is signed up in turn; the app starts as the last one, the
        // others are users near it (Explore's cards).
        for (String email : System.getProperty("app.email", "").split(",")) {
            // An unset property splits into a single empty string, which this check skips. Blanks
            // around commas are trimmed, so "A, B" signs up two users.
            if (!email.trim().isEmpty()) signUp(email.trim());
        }

        // The manifest's launcher activity, started as a launcher would; the app's activities then
        // run as on a device (Device: the top one resumed, those under it stopped).
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Device device = new Device();
        // open returns once the launcher activity is created, started and resumed on top of the
        // Device's stack.
        Activity current = device.open(activityClass(launch), launch);
        // The process comes to the foreground as on a device (Robolectric runs no androidx.startup
        // initializer, so ProcessLifecycleOwner never reports it): billing and real-time start.
        ((com.quaranex.meeff.GlobalApplication) app).onStateChanged(
            androidx.lifecycle.ProcessLifecycleOwner.get(), androidx.lifecycle.Lifecycle.Event.ON_START);
        print(current);
        // Follows the activities the app brings to the top until none comes for a while.
        long quiet = System.currentTimeMillis() + QUIET_MS;
        // At most 10 hops. Each new top gets 500 ms more of the Device's loop, so its screen can
        // load before it is printed, and the quiet window restarts.
        for (int hop = 0; hop < 10 && System.currentTimeMillis() < quiet; ) {
            device.run(20);
            if (device.getTop() != current) {
                current = device.getTop();
                device.run(500);
                print(current);
                hop++;
                quiet = System.currentTimeMillis() + QUIET_MS;
            }
        }
        // A screenshot is taken only when the property is set and non-empty, after the follow loop
        // has ended.
        String png = System.getProperty("app.screenshot");
        if (png != null && !png.isEmpty()) screenshot(png);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Loads the class named by the intent's component, so Device can build the activity from
        // it.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Sign-up by email as the sign-up screens end it: the register parameters, register, login. */
    private static void signUp(String email) {
        AuthHandler auth = GlobalApplication.instance.authHandler;
        auth.setRegisterParamString("email", email);
        auth.setRegisterParamString("password", "secret-1");
        // The name is the part before '@', or the whole string when it has no '@': an address of
        // the form name@host gives name.
        auth.setRegisterParamString("name", email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@')));
        auth.setRegisterParamInt("birth_year", 1999);
        auth.setRegisterParamString("language_first_code", "en");
        auth.setRegisterParamString("language_interest_codes_v3", "ko");
        auth.setRegisterParamString("language_interest_levels_v3", "3");
        // Each call is awaited before the next starts, so the login runs only after the register
        // reply has arrived.
        Reply registered = new Reply();
        auth.register(registered);
        await(registered);
        // A failed call prints the server's error body, and the run goes on either way.
        System.out.println("register " + email + ": " + (registered.error != null ? registered.error : "ok"));
        Reply login = new Reply();
        auth.loginEmail(email, new SpannableStringBuilder("secret-1"), login);
        await(login);
        System.out.println("login " + email + ": " + (login.error != null ? login.error : "token stored"));
    }

    /**
     * The fields are volatile so that await's loop sees each write from whichever thread calls
     * back. done is written after the body, so a reader that sees done also sees the body. A null
     * success body still sets done.
     */
    private static final class Reply extends JsonCallback {
        volatile JSONObject success;
        volatile JSONObject error;
        volatile boolean done;
        @Override public void onSuccess(JSONObject rawResult) { success = rawResult; done = true; }
        @Override public void onError(int responseCode, JSONObject rawResult) {
            error = rawResult != null ? rawResult : new JSONObject();
            done = true;
        }
    }

    /**
     * Gives up after about 10 seconds without throwing. It pumps the main looper in 5 ms slices so
     * that callbacks posted to it run.
     */
    private static void await(Reply reply) {
        long end = System.currentTimeMillis() + 10_000;
        while (!reply.done && System.currentTimeMillis() < end) settle(5);
    }

    /** Runs the main looper (the server's replies arrive on other threads) for about ms. */
    private static void settle(long ms) {
        // A do-while, so even an ms of 0 idles the looper once. An interrupt during the sleep ends
        // the wait early.
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(5); } catch (InterruptedException e) { return; }
        } while (System.currentTimeMillis() < end);
    }

    private static void print(Activity activity) {
        // Marks an activity that was printed while already finishing.
        System.out.println("== " + activity.getClass().getName()
            + (activity.isFinishing() ? " (finishing)" : ""));
        texts(activity.getWindow().getDecorView(), "  ");
    }

    private static void texts(View v, String indent) {
        // Skips an invisible or gone view together with its whole subtree. Device hides the
        // windows of stopped activities, so only the top screen prints.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                String id = "";
                // An id with no resource entry makes getResourceEntryName throw; the text then
                // prints without an id.
                try { if (v.getId() != View.NO_ID) id = "@" + v.getResources().getResourceEntryName(v.getId()) + " "; }
                catch (RuntimeException ignored) { }
                System.out.println(indent + id + "\"" + t + "\"");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children keep the same indent, so the output is a flat list in tree order.
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), indent);
        }
    }

    /** The screen with every window shown on it (the activity's, its dialogs and popups). */
    private static void screenshot(String png) throws IOException {
        // PNG is lossless, so the quality argument of 100 has no effect on the file.
        Bitmap bmp = com.quaranex.meeff.AppTestSupport.INSTANCE.screen();
        try (OutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + bmp.getWidth() + "x" + bmp.getHeight() + " -> " + png);
    }
}
