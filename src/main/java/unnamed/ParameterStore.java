/*
 * Implements ParameterRepository by drawing each value from one of three places: fields of the
 * injected ParameterConfig, device facts from Build and the package's install data, or
 * SharedPreferences held statically by UserPrefKey and PrefKey. Preference getters read those
 * static objects directly and return a default whenever they are null, so calls made before
 * preferences are available do not fail; setters write through the matching key constants.
 * Config-backed setters change the shared ParameterConfig in place, so every holder of it sees the
 * new value.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import co.vellezo.offerwall.common.utils.AODateUtils;
import co.vellezo.offerwall.core.data.repo.ParameterRepository;

import java.util.Date;

public final class ParameterStore implements ParameterRepository {
    public final ParameterConfig config;

    @Override
    public final String getAgreedUid() {
        // Null preferences and a missing key both yield null.
        SharedPreferences preferences = UserPrefKey.preferences;
        if (preferences != null) {
            return preferences.getString("agreed_uid", null);
        }
        return null;
    }

    @Override
    public final String getAppId() {
        return this.config.appId;
    }

    @Override
    public final int getTotalValidRewards() {
        SharedPreferences preferences = UserPrefKey.preferences;
        if (preferences != null) {
            // -1 marks an unknown count, both for a missing key and for missing preferences.
            return preferences.getInt("total_valid_rewards", -1);
        }
        return -1;
    }

    @Override
    public final String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public final long getPopupLastShowAt() {
        // Reads PrefKey's store, not UserPrefKey's; 0 when unset.
        SharedPreferences preferences = PrefKey.prefs;
        return preferences != null ? preferences.getLong("popup_last_show_at", 0L) : 0L;
    }

    @Override
    public final String getDeviceBrand() {
        return Build.MANUFACTURER;
    }

    @Override
    public final String getRelayParams() {
        return this.config.relayParams;
    }

    @Override
    public final String getFirstLaunchTime() {
        PrefKey firstLaunchTime = PrefKey.FIRST_LAUNCH_TIME;
        SharedPreferences preferences = PrefKey.prefs;
        String stored;
        if (preferences != null) {
            stored = preferences.getString("first_launch_time", null);
        } else {
            stored = null;
        }
        // record the current time on first access
        if (stored == null || stored.length() == 0) {
            // An empty stored string counts as missing too, so it is overwritten with the current
            // time in the AODateUtils format.
            firstLaunchTime.putString(AODateUtils.yyyy_MM_dd_T_HH_mm_ssZ.format(new Date()));
        }
        // Read again instead of returning the new string, so the caller gets what the store holds;
        // null preferences still give null.
        SharedPreferences current = PrefKey.prefs;
        if (current != null) {
            return current.getString("first_launch_time", null);
        }
        return null;
    }

    @Override
    public final long getToolTipExpiredAt() {
        SharedPreferences preferences = UserPrefKey.preferences;
        return preferences != null ? preferences.getLong("tool_tip_expired_at", 0L) : 0L;
    }

    @Override
    public final String getPubAppModuleVersion() {
        return this.config.pubAppModuleVersion;
    }

    @Override
    public final String getPubAppModuleName() {
        return this.config.pubAppModuleName;
    }

    @Override
    public final String getLastUpdateTime() {
        // packageInfo may be null, and then no time is returned; otherwise the epoch millis are
        // formatted with the shared AODateUtils pattern.
        PackageInfo packageInfo = this.config.packageInfo;
        if (packageInfo != null) {
            long lastUpdateTime = packageInfo.lastUpdateTime;
            return AODateUtils.yyyy_MM_dd_T_HH_mm_ssZ.format(new Date(lastUpdateTime));
        }
        return null;
    }

    @Override
    public final String getVersionName() {
        return this.config.versionName;
    }

    @Override
    public final long getServerTimeGap() {
        // Stored as a long; 0 when absent or when preferences are missing.
        SharedPreferences preferences = UserPrefKey.preferences;
        return preferences != null ? preferences.getLong("server_time_gap", 0L) : 0L;
    }

    @Override
    public final String getPackageName() {
        return this.config.packageName;
    }

    @Override
    public final String getFirstInstallTime() {
        PackageInfo packageInfo = this.config.packageInfo;
        if (packageInfo != null) {
            long firstInstallTime = packageInfo.firstInstallTime;
            // Same formatting as getLastUpdateTime, applied to the install time.
            return AODateUtils.yyyy_MM_dd_T_HH_mm_ssZ.format(new Date(firstInstallTime));
        }
        return null;
    }

    @Override
    public final boolean getVideoCellularDialogDisabled() {
        SharedPreferences preferences = UserPrefKey.preferences;
        if (preferences != null) {
            return preferences.getBoolean("video_cellular_dialog_disabled", false);
        }
        return false;
    }

    @Override
    public final String getSdkVersion() {
        // Constant string, not taken from config or preferences.
        return "5.3.2";
    }

    @Override
    public final boolean isTester() {
        return this.config.tester;
    }

    @Override
    public final void setAgreedUid(String agreedUid) {
        // Preference-backed setters go through the key constants, while the getters read the
        // static preferences with literal key names.
        UserPrefKey.AGREED_UID.putString(agreedUid);
    }

    @Override
    public final void setAppId(String appId) {
        // Writes the shared config field, not preferences.
        this.config.appId = appId;
    }

    @Override
    public final void setTotalValidRewards(int totalValidRewards) {
        UserPrefKey.TOTAL_VALID_REWARDS.putInt(totalValidRewards);
    }

    @Override
    public final void setPopupLastShowAt(long popupLastShowAt) {
        // Stored through PrefKey, the same store getPopupLastShowAt reads.
        PrefKey.POPUP_LAST_SHOW_AT.putLong(popupLastShowAt);
    }

    @Override
    public final void setTester(boolean tester) {
        this.config.tester = tester;
    }

    @Override
    public final void setFirstLaunchTime(String firstLaunchTime) {
        // Overwrites any value, including the one getFirstLaunchTime records on first access.
        PrefKey.FIRST_LAUNCH_TIME.putString(firstLaunchTime);
    }

    @Override
    public final String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public final String getInventory() {
        return this.config.inventory;
    }

    @Override
    public final void setToolTipExpiredAt(long toolTipExpiredAt) {
        UserPrefKey.TOOL_TIP_EXPIRED_AT.putLong(toolTipExpiredAt);
    }

    @Override
    public final void setInventory(String inventory) {
        this.config.inventory = inventory;
    }

    @Override
    public final void setServerTimeGap(long serverTimeGap) {
        UserPrefKey.SERVER_TIME_GAP.putLong(serverTimeGap);
    }

    @Override
    public final void setPubAppModuleName(String name) {
        this.config.pubAppModuleName = name;
    }

    @Override
    public final void setRelayParams(String relayParams) {
        this.config.relayParams = relayParams;
    }

    @Override
    public final void setPubAppModuleVersion(String version) {
        this.config.pubAppModuleVersion = version;
    }

    @Override
    public final void setVideoCellularDialogDisabled(boolean videoCellularDialogDisabled) {
        // Stored through UserPrefKey, read back by getVideoCellularDialogDisabled with false as
        // default.
        UserPrefKey.VIDEO_CELLULAR_DIALOG_DISABLED.putBoolean(videoCellularDialogDisabled);
    }

    public ParameterStore(ParameterConfig parameterComponent) {
        this.config = parameterComponent;
    }
}
