/*
 * Holds the per-run SDK settings in public mutable fields that callers fill after construction.
 * The constructor fixes the host package name, its PackageInfo and its version name from the given
 * Context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The SDK's settings for this run: the app's id and choices, and the host app's package facts.
 */
public final class ParameterConfig {
    public String appId;
    public String relayParams;
    public String inventory;
    public boolean tester;
    public String pubAppModuleName;
    public String pubAppModuleVersion;
    public final String packageName;
    public final PackageInfo packageInfo;
    public final String versionName;

    public ParameterConfig(Context context) {
        this.packageName = context.getPackageName();
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(this.packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package leaves packageInfo and versionName null instead of failing
            // construction.
            info = null;
        }
        this.packageInfo = info;
        this.versionName = info != null ? info.versionName : null;
    }
}
