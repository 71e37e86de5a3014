/*
 * Names each per-user preference by its key string and writes values under that key through one
 * shared static preference store. Each put method reads the volatile field once into a local,
 * skips the write while it is null, and saves with apply, which updates memory at once and writes
 * to disk in the background.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Per-user values of the SDK, in their own preference store (set by AOPreferences.init).
 */
public enum UserPrefKey {
    AGREED_UID("agreed_uid"),
    TOTAL_VALID_REWARDS("total_valid_rewards"),
    TOOL_TIP_EXPIRED_AT("tool_tip_expired_at"),
    SERVER_TIME_GAP("server_time_gap"),
    VIDEO_CELLULAR_DIALOG_DISABLED("video_cellular_dialog_disabled");

    /**
     * Null until it is assigned elsewhere, and any put before then is dropped. Volatile, so a
     * store assigned on one thread is seen by puts on another.
     */
    public static volatile SharedPreferences preferences;
    public final String key;

    UserPrefKey(String key) {
        this.key = key;
    }

    /**
     * Writing another type under the same key replaces the earlier value. Reading it back with a
     * different typed getter then throws ClassCastException.
     */
    public final void putString(String value) {
        SharedPreferences prefs = UserPrefKey.preferences;
        if (prefs != null) {
            prefs.edit().putString(this.key, value).apply();
        }
    }

    public final void putInt(int value) {
        SharedPreferences prefs = UserPrefKey.preferences;
        if (prefs != null) {
            prefs.edit().putInt(this.key, value).apply();
        }
    }

    public final void putLong(long value) {
        SharedPreferences prefs = UserPrefKey.preferences;
        if (prefs != null) {
            prefs.edit().putLong(this.key, value).apply();
        }
    }

    public final void putBoolean(boolean value) {
        SharedPreferences prefs = UserPrefKey.preferences;
        if (prefs != null) {
            prefs.edit().putBoolean(this.key, value).apply();
        }
    }
}
