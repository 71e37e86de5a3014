// Stands in for Google Analytics for Firebase (not served by Maven Central): events and user
// properties are written to the Android log instead of an analytics service.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d(TAG, "Logging event: " + name + (params != null ? " " + params : ""));
    }

    public void setUserProperty(String name, String value) {
        Log.d(TAG, "Setting user property: " + name + "=" + value);
    }
}
