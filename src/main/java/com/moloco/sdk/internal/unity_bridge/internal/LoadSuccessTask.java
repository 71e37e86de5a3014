/*
 * Runnable that, when run, reports a successful load for one ad unit to a load callback, so the
 * report can be posted to a Handler and delivered on that handler's thread.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;

public final class LoadSuccessTask implements Runnable {
    public final byte eventType;
    public final MolocoUnityLoadCallback callback;
    public final String adUnitId;

    public LoadSuccessTask(final MolocoUnityLoadCallback callback, final String adUnitId, final byte eventType) {
        this.eventType = eventType;
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void run() {
        // Every eventType, including the 1 that UnityLoadListener passes, ends in onAdLoadSuccess
        // with the stored ad unit id.
        switch (this.eventType) {
            default: {
                this.callback.onAdLoadSuccess(this.adUnitId);
                return;
            }
            case 0: {
                this.callback.onAdLoadSuccess(this.adUnitId);
                return;
            }
        }
    }
}
