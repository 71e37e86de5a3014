/*
 * Holds a process-wide singleton and a static child-user flag. initialize starts the mediation
 * layer and the native-ad factory, then tells the caller it is done.
 */
package com.talralin.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talralin.ads.mediation.MediationSDK;
import com.talralin.ads.nativeads.AdxNativeAdFactory;

/**
 * Entry point of the ADX SDK: initialize once with the app id before loading any slot.
 */
public class ADXSdk {
    private static final ADXSdk sInstance = new ADXSdk();
    private static boolean sChildUser;

    public interface OnInitializedListener {
        void onCompleted(boolean result);
    }

    public static ADXSdk getInstance() {
        return sInstance;
    }

    public void initialize(Context context, String appId, final OnInitializedListener listener) {
        MediationSDK.getInstance().initialize(context, appId);
        AdxNativeAdFactory.init(context.getApplicationContext());
        if (listener != null) {
            // The callback is posted to the main looper, so it runs on the main thread after
            // initialize has returned. It always reports true.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onCompleted(true);
                }
            });
        }
    }

    /**
     * Reflects the mediation layer's state, not whether this class's initialize was called.
     */
    public boolean isInitialized() {
        return MediationSDK.getInstance().isInitialized();
    }

    public static boolean isChildUser() {
        return sChildUser;
    }

    public static void setChildUser(boolean childUser) {
        sChildUser = childUser;
    }
}
