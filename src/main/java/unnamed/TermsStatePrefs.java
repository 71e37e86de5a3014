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

    public static JsonParams loadTermsState(Context context, String str) {
        JsonParams jsonParams = new JsonParams();
        try {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // The key prefix must match saveTermsState. A missing or empty value, or any parse
            // failure, yields an empty JsonParams.
            String string = defaultSharedPreferences.getString("keyAppTermsOfConditions_" + str, null);

            if (!TextUtils.isEmpty(string)) {
                return (JsonParams) new Gson().fromJson(string, JsonParams.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonParams;
    }

    /**
     * This returns true, and records the current time under "PUSH_DIALOG_TIME" + str in the
     * "common" bucket, at most when one of the branches below matches. Any exception gives false.
     */
    public static boolean shouldShowPushDialog(MainActivity mainActivity, String str, String str2) {
        try {
            JsonParams value = loadTermsState(mainActivity, "common");
            String str3 = "PUSH_DIALOG_TIME" + str;
            Calendar instance = Calendar.getInstance();
            if (value.values.containsKey(str3)) {
                // For a dialog shown before, it shows again only on day 1 of the month (Calendar
                // field 5 is DAY_OF_MONTH) and only if the stored time is in a different month
                // (field 2 is MONTH). The year is not compared.
                if (instance.get(5) == 1) {
                    Calendar instance2 = Calendar.getInstance();
                    instance2.setTimeInMillis(value.values.get(str3).getAsLong());
                    if (instance.get(2) != instance2.get(2)) {
                        value.put(str3, System.currentTimeMillis());
                        saveTermsState(mainActivity, "common", value);
                        return true;
                    }
                }
            } else {
                JsonParams jsonParams = loadTermsState(mainActivity, str2);
                // For a dialog never shown, it shows at once if the str2 bucket has no MARKETING
                // entry.
                if (!jsonParams.values.containsKey("MARKETING")) {
                    value.put(str3, System.currentTimeMillis());
                    saveTermsState(mainActivity, "common", value);
                    return true;
                }
                Calendar instance3 = Calendar.getInstance();
                instance3.setTimeInMillis(jsonParams.values.get("MARKETING").getAsJsonObject().get("created").getAsLong());
                // Otherwise it shows unless today has the same month and day as MARKETING.created.
                // Only month and day are compared, not the year.
                if (!(instance.get(2) == instance3.get(2) && instance.get(5) == instance3.get(5))) {
                    value.put(str3, System.currentTimeMillis());
                    saveTermsState(mainActivity, "common", value);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void saveTermsState(Context context, String str, JsonParams jsonParams) {
        try {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit.putString("keyAppTermsOfConditions_" + str, jsonParams.toString());
            // commit() writes synchronously. Failures are only printed, so callers cannot tell
            // whether the save happened.
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
