/*
 * Relays show events from an interstitial to a show callback by posting each one to a Handler, so
 * the callback runs on that handler's thread. Click, hide and show success become ShowEventTask
 * objects tagged 1, 0 and 2, which ShowEventTask maps back to the matching callback method; a show
 * failure is posted through a separate runnable that carries the error.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import android.os.Handler;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdError;

import unnamed.SwitchingRunnable;

public final class UnityShowListener implements InterstitialAdShowListener {
    public final Handler handler;
    public final MolocoUnityShowCallback callback;

    public UnityShowListener(final Handler handler, final MolocoUnityShowCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onAdClicked(final MolocoAd molocoAd) {
        // Each handler starts with getClass(), which throws NullPointerException for a null
        // argument before anything is posted.
        molocoAd.getClass();
        handler.post(new ShowEventTask(callback, molocoAd, (byte)1));
    }

    @Override
    public final void onAdHidden(final MolocoAd molocoAd) {
        molocoAd.getClass();
        handler.post(new ShowEventTask(callback, molocoAd, (byte)0));
    }

    @Override
    public final void onAdShowFailed(final MolocoAdError molocoAdError) {
        molocoAdError.getClass();
        handler.post(new SwitchingRunnable(callback, molocoAdError, (byte)11));
    }

    @Override
    public final void onAdShowSuccess(final MolocoAd molocoAd) {
        molocoAd.getClass();
        handler.post(new ShowEventTask(callback, molocoAd, (byte)2));
    }
}
