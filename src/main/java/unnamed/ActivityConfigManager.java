package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class ActivityConfigManager {

    public static ActivityConfigManager instance;
    public final HashMap activityConfigs = new HashMap();
    public HashMap configCache;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ActivityConfigManager() {
    }

    public static synchronized ActivityConfigManager getInstance() {
        if (instance == null) {
            instance = new ActivityConfigManager();
        }

        return instance;
    }

    public final synchronized boolean isDefaultFor(Activity activity) {
        ActivityMode config = getConfigFor(activity);
        return ActivityMode.DEFAULT == config;
    }

    public final synchronized HashMap getConfigMap() {
        if (configCache == null) {
            configCache = new HashMap();
            LoaderSource loaderSource = (LoaderSource) SdkController.getInstance().loaderSource;

            JSONObject jsonObject;
            jsonObject = null;
            if (loaderSource != null) {
                // Prefer the remotely delivered section, fall back to the bundled defaults
                jsonObject = loaderSource.remoteConfig.optJSONObject(LoaderSource.ACTIVITY_MODES_KEY);
                if (jsonObject == null)
                    jsonObject = loaderSource.defaultActivityModes;
            }

            if (jsonObject != null) {
                LinkedHashMap map = new LinkedHashMap();
                Iterator iterKeys = jsonObject.keys();
                while (iterKeys.hasNext()) {
                    String s = (String) iterKeys.next();
                    map.put(s, ActivityMode.fromValue(jsonObject.optString(s)));
                }

                configCache = map;
            }
        }

        return configCache;
    }

    public final ActivityMode getConfigFor(Activity activity) {
        synchronized (this) {
            if (activity != null) {
                String cls = activity.getClass().getName();
                HashMap activityConfigs;
                synchronized (this) {
                    activityConfigs = new HashMap(this.activityConfigs);
                }

                if (activityConfigs.containsKey(cls)) {
                    synchronized (this) {
                        activityConfigs = new HashMap(this.activityConfigs);
                    }

                    return (ActivityMode) activityConfigs.get(cls);
                }

                if (getConfigMap().containsKey(cls)) {
                    return (ActivityMode) getConfigMap().get(cls);
                }
            }

            return ActivityMode.fromValue(SdkController.getInstance().getDefaultActivityMode());
        }
    }

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }
}
