// Stand-in for the AdPie ad SDK's public classes (the AdPie ad network is not available here): initialisation always completes, on the main thread.
package com.tellalin.adpie.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdPieSDK {
    private static final AdPieSDK instance = new AdPieSDK();
    private boolean initialized;
    private String mediaId;

    public interface OnInitializedListener {
        void onCompleted(boolean success);
    }

    public static AdPieSDK getInstance() {
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void initialize(Context context, String mediaId, final OnInitializedListener listener) {
        this.mediaId = mediaId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                if (listener != null) {
                    listener.onCompleted(true);
                }
            }
        });
    }
}
