/*
 * Singleton holding the application context and the app id given to initialize, plus a
 * Configuration with the SDK log switch. AdController reads the app id from here when it builds
 * its request. isInitialized only reports whether initialize has run, by checking the stored
 * context.
 */
package com.talralin.ads.mediation;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Process-wide state of the ADX mediation: the application context, the app id and the SDK
 * settings.
 */
public class MediationSDK {
    private static final MediationSDK sInstance = new MediationSDK();

    private final Configuration mConfiguration = new Configuration();
    private Context mContext;
    private String mAppId;

    public static class Configuration {
        private boolean mSdkLog;

        public boolean isSdkLog() {
            return mSdkLog;
        }

        public void setSdkLog(boolean sdkLog) {
            mSdkLog = sdkLog;
        }
    }

    public static MediationSDK getInstance() {
        return sInstance;
    }

    public synchronized void initialize(Context context, String appId) {
        // Only the application context is stored, so the singleton never holds on to the Activity
        // it was given.
        mContext = context.getApplicationContext();
        mAppId = appId;
    }

    public synchronized boolean isInitialized() {
        return mContext != null;
    }

    public Configuration getConfiguration() {
        return mConfiguration;
    }

    public Context getContext() {
        return mContext;
    }

    public String getAppId() {
        return mAppId;
    }

    /**
     * 0 without a connection, 1 on Wi-Fi, 2 on any other network.
     */
    public int getNetworkConnectionType() {
        // Before initialize there is no context to query, so the network type is reported as no
        // connection.
        if (mContext == null) {
            return 0;
        }
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // For example, a connected mobile network gives 2, as does Ethernet or any other type that
        // isn't Wi-Fi.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
