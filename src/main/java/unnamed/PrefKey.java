/*
 * Enum of preference keys, each able to write a string or long under its key into one shared
 * SharedPreferences held in a static volatile field. Writes are dropped without error while that
 * field is null.
 */
package unnamed;

import android.content.SharedPreferences;

public enum PrefKey {
    FIRST_LAUNCH_TIME("first_launch_time"),
    POPUP_LAST_SHOW_AT("popup_last_show_at");

    public static volatile SharedPreferences prefs;
    public static final PrefKeyCompanion notifier;
    public final String key;

    static {
        notifier = new PrefKeyCompanion();
    }

    PrefKey(String s) {
        this.key = s;
    }

    public final void putString(String s) {
        // Copying the volatile field into a local makes the null check and the edit use the same
        // instance; apply writes asynchronously.
        SharedPreferences preferences = PrefKey.prefs;
        if(preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(this.key, s);
            editor.apply();
        }
    }

    public final void putLong(long v) {
        SharedPreferences preferences = PrefKey.prefs;
        if(preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(this.key, v);
            editor.apply();
        }
    }
}
