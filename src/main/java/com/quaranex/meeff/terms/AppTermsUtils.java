/*
 * Stores one boolean per user in private preferences, under the prefix followed by the user id, so
 * each account on the device keeps its own answer.
 */
package com.quaranex.meeff.terms;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, per user id, that the user agreed to the third-party (offerwall) terms, so that the
 * terms screen and the server check are skipped the next time.
 */
public class AppTermsUtils {
    private static final String PREFS_NAME = "app_terms";
    private static final String KEY_THIRD_PART_TERMS = "third_part_terms_";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void agreeThirdPartTerms(Context context, String userId) {
        // apply writes to disk in the background, but the stored value can be read back at once.
        prefs(context).edit().putBoolean(KEY_THIRD_PART_TERMS + userId, true).apply();
    }

    public static boolean isAgreeThirdPartTerms(Context context, String userId) {
        // A user who was never recorded reads as false.
        return prefs(context).getBoolean(KEY_THIRD_PART_TERMS + userId, false);
    }
}
