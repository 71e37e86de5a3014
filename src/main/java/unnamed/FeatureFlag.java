package unnamed;

import android.os.Build;

import java.util.HashSet;

public abstract class FeatureFlag {
    public static final HashSet registry = new HashSet();
    public final String displayName;
    public final String propertyName;

    public FeatureFlag(String str, String str2) {
        this.displayName = str;
        this.propertyName = str2;
        registry.add(this);
    }

    public boolean isAndroid13OrNewer() {
        return Build.VERSION.SDK_INT >= 33;
    }

    public boolean isEnabled() {
        HashSet hashSet = DevFlags.enabled;
        String str = this.propertyName;
        if (hashSet.contains(str)) {
            return true;
        }
        String str2 = Build.TYPE;
        return ("eng".equals(str2) || "userdebug".equals(str2)) && hashSet.contains(str.concat(":dev"));
    }
}
