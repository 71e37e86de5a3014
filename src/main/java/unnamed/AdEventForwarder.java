/*
 * Relays rewarded-video mediation callbacks to four listeners supplied at construction, one
 * listener per callback. Clicks go to adClickListener, shown and dismissed events go to
 * fullScreenListener, and defaults requests and signals go to overlayListener. Reward,
 * reward-cleared and video-start events go to errorListener. Every forwarded call runs
 * synchronously on whatever thread delivered the callback.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcct;

public final class AdEventForwarder extends MediationRewardedVideoAdListenerStub {
    public final FullScreenListener fullScreenListener;
    public final AdClickListener adClickListener;
    /**
     * Receives defaults requests through applyDefaults and ad signals through applySignal.
     */
    public final DefaultOptionSet overlayListener;
    /**
     * Receives reward, reward-cleared and video-start events, so it must handle both onReward and
     * onStart.
     */
    public final RewardEventListener errorListener;

    public AdEventForwarder(AdListenerHost adListener, FullScreenListener fullScreenListener, AdClickListener adClickListener, DefaultOptionSet overlayListener, RewardEventListener errorListener) {
        this.fullScreenListener = fullScreenListener;
        this.adClickListener = adClickListener;
        this.overlayListener = overlayListener;
        this.errorListener = errorListener;
    }

    @Override
    public final void onAdClicked(MediaComponent rewardedVideoAd) {
        adClickListener.onAdClicked();
    }

    @Override
    public final void onRewarded(MediaComponent rewardedVideoAd, zzcct reward) {
        // The zzcct reward object is passed through unchanged.
        errorListener.onReward(reward);
    }

    @Override
    public final void onDefaultsRequested() {
        overlayListener.applyDefaults();
    }

    @Override
    public final void onAdShown(MediaComponent rewardedVideoAd) {
        fullScreenListener.onShown();
    }

    @Override
    public final void onAdFailed(MediaComponent rewardedVideoAd, int errorCode) {
    }

    @Override
    public final void onAdLoaded(MediaComponent rewardedVideoAd) {
    }

    @Override
    public final void onInitialized() {
    }

    @Override
    public final void onVideoStarted(MediaComponent rewardedVideoAd) {
        errorListener.onStart();
    }

    @Override
    public final void onAdSignal(MediaComponent rewardedVideoAd) {
        // The signal sent is always AdSignals.DEFAULT, whichever ad raised the callback.
        overlayListener.applySignal(AdSignals.DEFAULT);
    }

    @Override
    public final void onRewardCleared(MediaComponent rewardedVideoAd) {
        // A cleared reward is reported as onReward(null), so onReward must accept null as well as
        // a zzcct.
        errorListener.onReward(null);
    }

    @Override
    public final void onAdLeftApplication(MediaComponent rewardedVideoAd) {
    }

    @Override
    public final void onAdDismissed(MediaComponent rewardedVideoAd) {
        fullScreenListener.onDismissed(4);
    }
}
