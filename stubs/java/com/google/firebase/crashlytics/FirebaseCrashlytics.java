// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (firebase-crashlytics is not on Maven
// Central): the app's breadcrumbs and caught exceptions go to the device log instead of a crash
// reporting service.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "A null value was passed to recordException. Ignoring.");
        } else {
            Log.w(TAG, "recordException", throwable);
        }
    }
}
