/*
 * Read and write access to the SDK's stored parameters. Only the values the SDK itself changes
 * have setters: agreed uid, app id, reward total, popup and tooltip times, tester flag, first
 * launch time, inventory, server time gap, module name and version, relay params and the cellular
 * dialog flag. Device, OS, package, version and install or update times are read-only. Popup,
 * tooltip and server gap values are longs, while launch, install and update times are strings.
 */
package co.vellezo.offerwall.core.data.repo;

/**
 * The SDK's parameters: the app's id and settings, device and package facts, and the values kept
 * between runs (first launch, reward total, tooltip expiry, server time gap).
 */
public interface ParameterRepository {
    String getAgreedUid();
    String getAppId();
    int getTotalValidRewards();
    String getDeviceModel();
    long getPopupLastShowAt();
    String getDeviceBrand();
    String getRelayParams();
    String getFirstLaunchTime();
    long getToolTipExpiredAt();
    String getPubAppModuleVersion();
    String getPubAppModuleName();
    String getLastUpdateTime();
    String getVersionName();
    long getServerTimeGap();
    String getPackageName();
    String getFirstInstallTime();
    boolean getVideoCellularDialogDisabled();
    String getSdkVersion();
    boolean isTester();
    void setAgreedUid(String agreedUid);
    void setAppId(String appId);
    void setTotalValidRewards(int totalValidRewards);
    void setPopupLastShowAt(long popupLastShowAt);
    void setTester(boolean tester);
    void setFirstLaunchTime(String firstLaunchTime);
    String getOsVersion();
    String getInventory();
    void setToolTipExpiredAt(long toolTipExpiredAt);
    void setInventory(String inventory);
    void setServerTimeGap(long serverTimeGap);
    void setPubAppModuleName(String name);
    void setRelayParams(String relayParams);
    void setPubAppModuleVersion(String version);
    void setVideoCellularDialogDisabled(boolean videoCellularDialogDisabled);
}
