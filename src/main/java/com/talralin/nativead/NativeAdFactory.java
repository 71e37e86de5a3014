/*
 * Adapts the older listener type onto AdxNativeAdFactory by wrapping each registered listener in
 * an adapter that converts every delivered ad into the older type. The static map from listener to
 * adapter is the only way back to the adapter when the listener is removed. The view, load and
 * preload calls pass through unchanged.
 */
package com.talralin.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.nativeads.NativeAd;
import com.talralin.ads.nativeads.AdxNativeAdFactory;

import java.util.HashMap;

/**
 * The older entry to the ADX native ad cache, used by the app's first-generation ad rows: the same
 * cache as AdxNativeAdFactory, with ads delivered under their earlier (MoPub) type.
 */
public class NativeAdFactory {
    /**
     * The map is keyed by the caller's listener, so that listener's equality decides duplicates.
     * Because the map is static, each entry keeps its listener reachable until removeListener
     * drops it.
     */
    private static final HashMap<NativeAdListener, AdxNativeAdFactory.NativeAdListener> sListeners = new HashMap<>();

    public interface NativeAdListener {
        void onSuccess(String adUnitId, NativeAd nativeAd);

        void onFailure(String adUnitId);
    }

    public static void addListener(final NativeAdListener listener) {
        AdxNativeAdFactory.NativeAdListener adxListener = new AdxNativeAdFactory.NativeAdListener() {
            @Override
            public void onSuccess(String adUnitId, com.talralin.ads.nativeads.NativeAd nativeAd) {
                // A new wrapper object is made for every delivered ad.
                listener.onSuccess(adUnitId, new NativeAd(nativeAd));
            }

            @Override
            public void onFailure(String adUnitId) {
                listener.onFailure(adUnitId);
            }
        };
        // Adding the same listener twice replaces its adapter and unregisters the old one, so the
        // listener is not called twice for one event.
        AdxNativeAdFactory.NativeAdListener previous = sListeners.put(listener, adxListener);
        if (previous != null) {
            AdxNativeAdFactory.removeListener(previous);
        }
        AdxNativeAdFactory.addListener(adxListener);
    }

    public static void removeListener(NativeAdListener listener) {
        AdxNativeAdFactory.NativeAdListener adxListener = sListeners.remove(listener);
        // A listener that was never added, or was already removed, is ignored.
        if (adxListener != null) {
            AdxNativeAdFactory.removeListener(adxListener);
        }
    }

    public static View getNativeAdView(Context context, String adUnitId, ViewGroup root,
                                       com.talralin.ads.nativeads.NativeAd.NativeEventListener listener) {
        return AdxNativeAdFactory.getNativeAdView(context, adUnitId, root, listener);
    }

    public static void loadAd(String adUnitId) {
        AdxNativeAdFactory.loadAd(adUnitId);
    }

    public static void preloadAd(String adUnitId) {
        AdxNativeAdFactory.preloadAd(adUnitId);
    }
}
