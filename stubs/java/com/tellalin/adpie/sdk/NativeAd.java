// Stand-in for the AdPie ad SDK's public classes (the AdPie ad network is not available here): no ad network is reachable here, so every
// load ends in a no-fill error on the main thread.
package com.tellalin.adpie.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tellalin.adpie.sdk.nativeads.NativeAdView;

import java.util.HashMap;
import java.util.Map;

public class NativeAd {
    public static final int NO_FILL = 101;

    public interface AdListener {
        void onAdLoaded(NativeAdView nativeAdView);

        void onAdFailedToLoad(int errorCode);

        void onAdShown();

        void onAdClicked();
    }

    private final Context context;
    private final Map<String, Object> extras = new HashMap<>();
    private String slotId;
    private AdListener listener;

    public NativeAd(Context context, Object viewBinder) {
        this.context = context;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, Object value) {
        extras.put(key, value);
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(NO_FILL);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
