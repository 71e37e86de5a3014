/*
 * Runnable that forwards one show-related event for an ad to a show callback, picking the callback
 * method from eventType when run, so UnityShowListener can post it to a Handler.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAd;

public final class ShowEventTask implements Runnable {
    public final byte eventType;
    public final MolocoUnityShowCallback callback;
    public final MolocoAd ad;

    public ShowEventTask(final MolocoUnityShowCallback callback, final MolocoAd ad, final byte eventType) {
        this.eventType = eventType;
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // 0 calls onAdHidden, 1 calls onAdClicked, and any other value, such as the 2 that
        // UnityShowListener posts, calls onAdShowSuccess; the ad unit id is read from the ad only
        // when the task runs.
        switch (this.eventType) {
            default: {
                this.callback.onAdShowSuccess(this.ad.getAdUnitId());
                return;
            }
            case 0: {
                this.callback.onAdHidden(this.ad.getAdUnitId());
                return;
            }
            case 1: {
                this.callback.onAdClicked(this.ad.getAdUnitId());
                return;
            }
        }
    }
}
