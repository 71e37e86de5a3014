/*
 * Runs the ADx SDK's initialisation no more than once at a time and queues every caller that
 * arrives meanwhile; the queue and the initializing flag share the pendingListeners lock. When
 * initialisation ends, each queued caller first gets its native ad unit's view binder and then its
 * callback. Callers that arrive after a successful start skip the queue.
 */
package com.quaranex.meeff.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.quaranex.meeff.kr.R;
import com.talralin.ads.ADXSdk;
import com.talralin.ads.nativeads.AdxNativeAdFactory;
import com.talralin.ads.nativeads.AdxViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the ADx SDK once for the app and tells each caller when it is ready, so ad slots load only
 * after initialisation. Callers asking before the first initialisation ends wait for its result.
 */
public class ADxUtil {
    private static final String ADX_APP_ID = "YOUR_ADX_APP_ID";

    public interface ADxInitListener {
        void onResult();
    }

    private static final List<ADxInitListener> pendingListeners = new ArrayList<>();
    private static boolean initializing = false;

    public static void requestADxInit(Activity activity, ADxInitListener listener) {
        requestADxInit(activity, null, listener);
    }

    /**
     * The native ad unit gets the shared native ad layout before its first load, since the ADx
     * factory loads no unit without a view binder.
     */
    public static void requestADxInit(Activity activity, String adUnitId, ADxInitListener listener) {
        synchronized (pendingListeners) {
            // The fast path needs both the SDK and the native factory to be ready. Its callback is
            // posted to the main thread, while queued callbacks run on whatever thread onCompleted
            // arrives on.
            if (ADXSdk.getInstance().isInitialized() && AdxNativeAdFactory.isInitialized() && !initializing) {
                bindNativeAdView(adUnitId);
                notifyOnMain(listener);
                return;
            }
            pendingListeners.add(new UnitListener(adUnitId, listener));
            if (initializing) {
                return;
            }
            // Set under the lock so that only one caller starts the SDK; the start itself runs
            // outside the lock.
            initializing = true;
        }
        Logg.d("[AD(x)]", "requestADxInit");
        ADXSdk.getInstance().initialize(activity.getApplicationContext(), ADX_APP_ID, new ADXSdk.OnInitializedListener() {
            @Override
            public void onCompleted(boolean result) {
                Logg.d("[AD(x)]", "onCompleted : " + result);
                List<ADxInitListener> listeners;
                synchronized (pendingListeners) {
                    // Runs whatever the result. After a failed start isInitialized stays false and
                    // initializing is cleared, so the next request starts the SDK again.
                    initializing = false;
                    // The list is copied and cleared under the lock, then run outside it, so a
                    // callback that requests again is queued for a later round instead of changing
                    // the list being walked.
                    listeners = new ArrayList<>(pendingListeners);
                    pendingListeners.clear();
                }
                for (ADxInitListener l : listeners) {
                    l.onResult();
                }
            }
        });
    }

    public static void bindNativeAdView(String adUnitId) {
        // A null unit needs no binder, and a unit that is already bound keeps its first binder.
        if (adUnitId == null || AdxNativeAdFactory.getAdxViewBinder(adUnitId) != null) {
            return;
        }
        AdxNativeAdFactory.setAdxViewBinder(adUnitId, new AdxViewBinder.Builder(R.layout.adx_native_ad)
                .iconImageId(R.id.adx_native_icon)
                .titleId(R.id.adx_native_title)
                .textId(R.id.adx_native_text)
                .callToActionId(R.id.adx_native_cta)
                .build());
    }

    private static void notifyOnMain(final ADxInitListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(listener::onResult);
    }

    private static final class UnitListener implements ADxInitListener {
        private final String adUnitId;
        private final ADxInitListener listener;

        UnitListener(String adUnitId, ADxInitListener listener) {
            this.adUnitId = adUnitId;
            this.listener = listener;
        }

        @Override
        public void onResult() {
            bindNativeAdView(adUnitId);
            if (listener != null) {
                listener.onResult();
            }
        }
    }
}
