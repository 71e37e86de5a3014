/*
 * A process-wide singleton, created eagerly. init keeps the user data in memory and saves its id
 * to private preferences; the device id is read on the first store and cached from then on. The
 * app code is read from manifest meta-data on every call, and the point balance lives only in
 * memory.
 */
package kr.mibemex.offerwall_sdk.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import kr.mibemex.offerwall_sdk.IveOfferwall;

/**
 * The offerwall user (id, age, sex), the media's app code (manifest meta-data
 * kr.mibemex.offerwall_sdk.APP_CODE), the device id and the last known point balance.
 */
public class SdkManager {
    private static final String PREFS = "kr.mibemex.offerwall_sdk.user";
    private static final String APP_CODE_KEY = "kr.mibemex.offerwall_sdk.APP_CODE";
    private static final SdkManager sInstance = new SdkManager();

    private IveOfferwall.UserData userData;
    private String deviceId;
    private long point;

    public static SdkManager getInstance() {
        return sInstance;
    }

    public synchronized void init(Context context, IveOfferwall.UserData userData) {
        this.userData = userData;
        // userData must not be null; its id is what getUid later returns, even after the process
        // restarts.
        storeUser(context, userData.getUserId());
    }

    public synchronized void storeUser(Context context, String userId) {
        // apply writes asynchronously, but getUid reads the new value back at once from the
        // in-memory preferences.
        prefs(context).edit().putString("uid", userId).apply();
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }

    public IveOfferwall.UserData getUserData() {
        return userData;
    }

    public String getUid(Context context) {
        // This returns an empty string until a user has been stored.
        return prefs(context).getString("uid", "");
    }

    public String getAppCode(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.get(APP_CODE_KEY) != null) {
                // String.valueOf keeps numeric meta-data usable: a manifest value of 1234 is read
                // as an Integer and returned as "1234".
                return String.valueOf(meta.get(APP_CODE_KEY));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }

    public String getDeviceId() {
        return deviceId != null ? deviceId : "";
    }

    public synchronized long getPoint() {
        return point;
    }

    public synchronized void setPoint(long point) {
        this.point = point;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
