/*
 * Receives load results for one interstitial ad unit and relays them to a load callback through a
 * Handler, so the callback runs on the handler's thread rather than the caller's. On success the
 * interstitial is first stored in the shared ad cache under its ad unit id, then a LoadSuccessTask
 * is posted; on failure a task carrying the error is posted instead.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import android.os.Handler;

import com.appsflyer.internal.o;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.moloco.sdk.publisher.AdLoad;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdError;

import unnamed.InterstitialAdMap;

public final class UnityLoadListener implements AdLoad.Listener {
    public final UnityAdCache cache;
    public final String adUnitId;
    public final InterstitialAd interstitialAd;
    public final Handler handler;
    public final MolocoUnityLoadCallback callback;

    public UnityLoadListener(final UnityAdCache cache, final String adUnitId, final InterstitialAd interstitialAd, final Handler handler, final MolocoUnityLoadCallback callback) {
        this.cache = cache;
        this.adUnitId = adUnitId;
        this.interstitialAd = interstitialAd;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onAdLoadFailed(final MolocoAdError molocoAdError) {
        // A null error throws here, before anything is posted.
        molocoAdError.getClass();
        handler.post(new o(callback, adUnitId, molocoAdError, (byte)7));
    }

    @Override
    public final void onAdLoadSuccess(final MolocoAd molocoAd) {
        molocoAd.getClass();
        final InterstitialAdMap ads = cache.ads;
        // The cache entry is written before the post, so it already exists when the posted success
        // task runs; the stored object is this listener's interstitialAd, not the MolocoAd passed
        // in.
        ads.put(adUnitId, interstitialAd);
        handler.post(new LoadSuccessTask(callback, adUnitId, (byte)1));
    }
}
