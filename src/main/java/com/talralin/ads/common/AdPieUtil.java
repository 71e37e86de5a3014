/*
 * Initializes AdPie with the application context only when it reports not yet initialized, so
 * later calls, even with another id, have no effect.
 */
package com.talralin.ads.common;

import android.content.Context;

import com.tellalin.adpie.sdk.AdPieSDK;

/**
 * Starts the AdPie SDK with the media id once; later calls leave it as it is.
 */
public class AdPieUtil {
    public static void initialize(Context context, String appId) {
        if (!AdPieSDK.getInstance().isInitialized()) {
            AdPieSDK.getInstance().initialize(context.getApplicationContext(), appId, null);
        }
    }
}
