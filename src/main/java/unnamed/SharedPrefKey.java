/*
 * Enumerates six preference keys, each with its stored string name, and writes values of four
 * types under them to one shared SharedPreferences. The store lives in a static field that must be
 * set before writes take effect; until then every put is silently dropped.
 */
package unnamed;

import android.content.SharedPreferences;

public enum SharedPrefKey
{
    SERVER_TIME_GAP("server_time_gap"),
    TOOL_TIP_EXPIRED_AT("tool_tip_expired_at"),
    TAG_LAST_UPDATED_AT("tag_last_updated_at"),
    TOTAL_VALID_REWARDS("total_valid_rewards"),
    AGREED_UID("agreed_uid"),
    VIDEO_CELLULAR_DIALOG_DISABLED("video_cellular_dialog_disabled");

    public final String key;
    /**
     * Shared by all constants; volatile so a store set on one thread is visible to puts on other
     * threads.
     */
    public static volatile SharedPreferences prefs;

    public static final Lock2 LOCK;

    static {
        LOCK = new Lock2();
    }

    SharedPrefKey(String key) {
        this.key = key;
    }

    /**
     * Reads the store once into a local so the null check and the edit use the same instance.
     * apply updates the in-memory values at once and writes to disk in the background.
     */
    public final void put(String value) {
        SharedPreferences prefs = SharedPrefKey.prefs;
        if (prefs == null) {
            return;
        }
        var editor = prefs.edit();
        editor.putString(this.key, value);
        editor.apply();
    }

    public final void put(int value) {
        SharedPreferences prefs = SharedPrefKey.prefs;
        if (prefs == null) {
            return;
        }
        var editor = prefs.edit();
        editor.putInt(this.key, value);
        editor.apply();
    }

    public final void put(long value) {
        SharedPreferences prefs = SharedPrefKey.prefs;
        if (prefs == null) {
            return;
        }
        var editor = prefs.edit();
        editor.putLong(this.key, value);
        editor.apply();
    }

    public final void put(boolean value) {
        SharedPreferences prefs = SharedPrefKey.prefs;
        if (prefs == null) {
            return;
        }
        var editor = prefs.edit();
        editor.putBoolean(this.key, value);
        editor.apply();
    }
}
