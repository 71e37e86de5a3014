/*
 * Persists terms state as JSON strings in the default SharedPreferences, one key per bucket, and
 * decides when the push consent dialog may appear. loadTermsState and saveTermsState round-trip a
 * JsonParams through toString and Gson. shouldShowPushDialog reads the "common" bucket for the
 * last show time and the uid bucket for the MARKETING agreement. Each time it answers true, it
 * writes the current time back to "common".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quaranex.meeff.activity.MainActivity;

import java.util.Calendar;

/**
 * The terms state kept in the default preferences per bucket ("common", a user id): the
 * agreements the server last answered and when the push consent dialog last showed (moved out of
 * TosPrefs, whose other members are library helpers).
 */
public final class TermsStatePrefs {

    public static JsonParams loadTermsState(Context context, String bucket) {
        JsonParams jsonParams = new JsonParams();
        try {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // The key prefix must match saveTermsState. A missing or empty value, or any parse
            // failure, yields an empty JsonParams.
            String saved = defaultSharedPreferences.getString("keyAppTermsOfConditions_" + bucket, null);

            if (!TextUtils.isEmpty(saved)) {
                return new Gson().fromJson(saved, JsonParams.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonParams;
    }

    /**
     * This returns true, and records the current time under "PUSH_DIALOG_TIME" + accountType in the
     * "common" bucket, at most when one of the branches below matches. Any exception gives false.
     */
    public static boolean shouldShowPushDialog(MainActivity mainActivity, String accountType, String uid) {
        try {
            JsonParams value = loadTermsState(mainActivity, "common");
            // A null accountType still forms a key, "PUSH_DIALOG_TIMEnull", by Java string
            // concatenation; each account type keeps its own time.
            String shownKey = "PUSH_DIALOG_TIME" + accountType;
            Calendar now = Calendar.getInstance();
            if (value.values.containsKey(shownKey)) {
                // For a dialog shown before, it shows again only on day 1 of the month and only if
                // the stored time is in a different month. The year is not compared.
                if (now.get(Calendar.DAY_OF_MONTH) == 1) {
                    Calendar lastShown = Calendar.getInstance();
                    lastShown.setTimeInMillis(value.values.get(shownKey).getAsLong());
                    // Example: last shown in March and today is April 1, so the months differ and
                    // true is returned; on April 2 the day test fails and false is returned.
                    if (now.get(Calendar.MONTH) != lastShown.get(Calendar.MONTH)) {
                        value.put(shownKey, System.currentTimeMillis());
                        saveTermsState(mainActivity, "common", value);
                        return true;
                    }
                }
            } else {
                // The uid bucket holds what TermsCheckCallback and TermsUpdateCallback saved. A
                // null uid reads the "null" bucket, and no saved state gives an empty map with no
                // MARKETING.
                JsonParams jsonParams = loadTermsState(mainActivity, uid);
                // For a dialog never shown, it shows at once if the uid bucket has no MARKETING
                // entry.
                if (!jsonParams.values.containsKey("MARKETING")) {
                    value.put(shownKey, System.currentTimeMillis());
                    saveTermsState(mainActivity, "common", value);
                    return true;
                }
                Calendar marketingAgreed = Calendar.getInstance();
                // A MARKETING entry that is not an object, or that has no numeric "created",
                // throws here, and the catch turns it into false.
                marketingAgreed.setTimeInMillis(jsonParams.values.get("MARKETING").getAsJsonObject().get("created").getAsLong());
                // Otherwise it shows unless today has the same month and day as MARKETING.created.
                // Only month and day are compared, not the year.
                if (!(now.get(Calendar.MONTH) == marketingAgreed.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) == marketingAgreed.get(Calendar.DAY_OF_MONTH))) {
                    // Example: with MARKETING created on May 10, a check on May 10 of any year
                    // gives false, while a check on May 11 reaches here and gives true.
                    value.put(shownKey, System.currentTimeMillis());
                    saveTermsState(mainActivity, "common", value);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Replaces the bucket's whole value, so callers pass the full map they loaded and changed. A
     * null map throws at toString, and nothing is written.
     */
    public static void saveTermsState(Context context, String bucket, JsonParams jsonParams) {
        try {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit.putString("keyAppTermsOfConditions_" + bucket, jsonParams.toString());
            // commit() writes synchronously. Failures are only printed, so callers cannot tell
            // whether the save happened.
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
