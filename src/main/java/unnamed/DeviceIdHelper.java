/*
 * Returns a device identifier: the secure-settings value when there is one, otherwise a random
 * UUID stored in private shared preferences, so later calls return the same UUID.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.UUID;

public abstract class DeviceIdHelper {

    public static final String PREFS_KEY = StringFog.decrypt("", "");
    
    public static String getDeviceId(Context context) {
        String string = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), StringFog.decrypt("", ""));
        // Only a null settings value leads to the fallback; any non-null value is returned as it
        // is.
        if (string == null) {
            DebugLog.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            SharedPreferences sharedPref = context.getSharedPreferences(StringFog.decrypt("", ""), 0);
            String str = PREFS_KEY;
            String string2 = sharedPref.getString(str, null);
            // A stored non-empty id is returned; otherwise a new UUID is saved with commit, which
            // writes synchronously before this method returns.
            if (!TextUtils.isEmpty(string2)) {
                return string2;
            }
            string = UUID.randomUUID().toString();
            sharedPref.edit().putString(str, string).commit();
        }
        return string;
    }
}
