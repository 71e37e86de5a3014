/*
 * Process-wide helper that writes single values into the private SharedPreferences file
 * "__tnk_pub__". Each save opens the file, sets one key and commits with apply. saveCode,
 * saveCount and saveToken also copy the value into AppInfo.current when it exists, so the
 * in-memory copy matches. saveTokenLocal writes the same token key without touching AppInfo.
 * getInstance creates the single instance on first use and keeps it in a static field.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.StringHelper;

public final class PrefStore {
    /**
     * Set only by getInstance and shared by every later caller.
     */
    public static PrefStore instance;
    public final Context context;

    public PrefStore(Context context) {
        // The application context is kept so that the long-lived static instance holds no
        // Activity.
        this.context = context.getApplicationContext();
    }

    public final void saveCode(int code) {
        Context ctx = this.context;
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences prefs = ctx.getSharedPreferences("__tnk_pub__", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("__tnk_0001_", code);
        // apply updates the in-memory preferences at once and writes to disk later, without
        // reporting a failure.
        editor.apply();
        AppInfo appInfo = AppInfo.current;

        if (appInfo != null) {
            appInfo.code = code;
        }
    }

    public final void saveTimestampFor(String timeField) {
        Context ctx = this.context;
        SharedPreferences prefs = ctx.getSharedPreferences("__tnk_pub__", 0);
        SharedPreferences.Editor editor = prefs.edit();
        // Each timeField gets its own key, built by StringHelper.concatTwo from the prefix, so
        // timestamps for different fields do not overwrite each other.
        String key = StringHelper.concatTwo("__tnk_0004_", timeField);
        editor.putLong(key, System.currentTimeMillis());
        editor.apply();
    }

    public final void saveToken(String token) {
        Context ctx = this.context;
        SharedPreferences prefs = ctx.getSharedPreferences("__tnk_pub__", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("__tnk_202301_", token);
        editor.apply();
        AppInfo appInfo = AppInfo.current;

        if (appInfo != null) {
            appInfo.token = token;
        }
    }

    public static PrefStore getInstance(Context context) {
        PrefStore result=instance;
        // The first caller's context becomes the stored application context; later calls ignore
        // their argument.
        if (result == null) {
            Context ctx = context;
            instance = result = new PrefStore(ctx);
        }
        return result;
    }

    public final void saveTimestamp() {
        Context ctx = this.context;
        SharedPreferences prefs = ctx.getSharedPreferences("__tnk_pub__", 0);
        SharedPreferences.Editor editor = prefs.edit();
        // This timestamp has its own fixed key, separate from the keys used by saveTimestampFor.
        editor.putLong("__tnk_0007_", System.currentTimeMillis());
        editor.apply();
    }

    public final void saveCount(int count) {
        Context ctx = this.context;
        SharedPreferences prefs = ctx.getSharedPreferences("__tnk_pub__", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("__tnk_0002_", count);
        editor.apply();
        AppInfo appInfo = AppInfo.current;

        if (appInfo != null) {
            appInfo.count = count;
        }
    }

    /**
     * Writes the same key as saveToken but leaves AppInfo.current.token alone, so the stored and
     * in-memory tokens can differ.
     */
    public final void saveTokenLocal(String token) {
        Context ctx = this.context;
        SharedPreferences prefs = ctx.getSharedPreferences("__tnk_pub__", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("__tnk_202301_", token);
        editor.apply();
    }
}
