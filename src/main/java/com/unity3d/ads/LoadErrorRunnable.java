/*
 * Runnable that reports a load failure to a LoadListener. Kind 0 routes through the interstitial
 * notifier and any other kind through the rewarded notifier. The listener and error are captured
 * at construction and passed along unchanged.
 */
package com.unity3d.ads;

public final class LoadErrorRunnable implements Runnable {

    public final byte kind;

    public final LoadListener listener;

    public final Throwable error;

    public LoadErrorRunnable(LoadListener loadListener, Throwable th, byte b) {
        this.kind = b;
        this.listener = loadListener;
        this.error = th;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        Throwable th = this.error;
        LoadListener loadListener = this.listener;
        // Any kind other than 0, not just 1, falls to the rewarded path.
        switch (b) {
            case 0:
                InterstitialAd$Companion$load$1.notifyLoadError(loadListener, th);
                break;
            default:
                RewardedAd$Companion$load$1.notifyLoadError(loadListener, th);
                break;
        }
    }
}
