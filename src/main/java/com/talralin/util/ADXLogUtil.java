/*
 * Every line goes out under the single tag ADX, with the caller's tag put in front of the message.
 * The debug and info checks read the mediation SDK's configuration on every call, so that instance
 * and its configuration must exist before these methods are used.
 */
package com.talralin.util;

import android.util.Log;

import com.talralin.ads.mediation.MediationSDK;

/**
 * Log helper of the ADX SDK. Debug and info lines are written only while the SDK log setting is
 * on; errors are always written.
 */
public class ADXLogUtil {
    private static final String TAG = "ADX";

    public static void d(String tag, String message) {
        if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
            Log.d(TAG, tag + " " + message);
        }
    }

    public static void i(String tag, String message) {
        if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
            Log.i(TAG, tag + " " + message);
        }
    }

    public static void e(String tag, String message) {
        Log.e(TAG, tag + " " + message);
    }

    public static void e(String tag, Throwable t) {
        // Here the caller's tag is the whole message, and the throwable's stack trace follows it.
        Log.e(TAG, tag, t);
    }

    public static void e(String tag, String message, Throwable t) {
        Log.e(TAG, tag + " " + message, t);
    }

    public static void logAdapterEvent(String network, String format, String event) {
        // Adapter events read like "<network> [<format>] <event>" and go through d, so they obey
        // the log setting.
        d(network, "[" + format + "] " + event);
    }

    public static void logAdMobEvent(String network, String format, String event) {
        d("AdMob-" + network, "[" + format + "] " + event);
    }
}
