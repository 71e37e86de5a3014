package unnamed;

import com.talralin.ads.RewardedAd;
import com.talralin.ads.mediation.AdError;
import com.talralin.util.ADXLogUtil;
import com.google.ads.mediation.adx.AdxAdPieRewardedVideoAdapter;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public final class AdPieRewardedListener implements RewardedAd.RewardedAdListener {
    public final AdxAdPieRewardedVideoAdapter adapter;

    public AdPieRewardedListener(AdxAdPieRewardedVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // com.talralin.ads.RewardedAd.RewardedAdListener
    public final void onAdClicked() {
        ADXLogUtil.logAdMobEvent("AdPie", "RewardedAd", "Click");
    }

    @Override // com.talralin.ads.RewardedAd.RewardedAdListener
    public final void onAdClosed() {
        ADXLogUtil.logAdMobEvent("AdPie", "RewardedAd", "Closed");
        MediationAdCallback callback = this.adapter.d;
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override // com.talralin.ads.RewardedAd.RewardedAdListener
    public final void onAdError(int errorCode) {
        ADXLogUtil.logAdMobEvent("AdPie", "RewardedAd", "Failure, " + errorCode);
        MediationAdLoadCallback loadCallback = this.adapter.e;
        if (loadCallback != null) {
            loadCallback.onFailure(new com.google.android.gms.ads.AdError(errorCode, AdError.getMessage(errorCode), "adx"));
        }
    }

    @Override // com.talralin.ads.RewardedAd.RewardedAdListener
    public final void onAdFailedToShow() {
        MediationRewardedAdCallback callback = this.adapter.d;
        if (callback != null) {
            callback.onAdFailedToShow(new com.google.android.gms.ads.AdError(103, "No ad to show.", "adx"));
        }
    }

    @Override // com.talralin.ads.RewardedAd.RewardedAdListener
    public final void onAdImpression() {
        ADXLogUtil.logAdMobEvent("AdPie", "RewardedAd", "Impression");
        AdxAdPieRewardedVideoAdapter adapter = this.adapter;
        MediationRewardedAdCallback callback = adapter.d;
        if (callback != null) {
            callback.onAdOpened();
            adapter.d.onVideoStart();
        }
        MediationAdCallback impressionCallback = adapter.d;
        if (impressionCallback != null) {
            impressionCallback.reportAdImpression();
        }
    }

    @Override // com.talralin.ads.RewardedAd.RewardedAdListener
    public final void onAdLoaded() {
        ADXLogUtil.logAdMobEvent("AdPie", "RewardedAd", "Success");
        AdxAdPieRewardedVideoAdapter adapter = this.adapter;
        MediationAdLoadCallback loadCallback = adapter.e;
        if (loadCallback != null) {
            adapter.d = (MediationRewardedAdCallback) loadCallback.onSuccess(adapter);
        }
    }

    @Override // com.talralin.ads.RewardedAd.RewardedAdListener
    public final void onAdRewarded() {
        ADXLogUtil.logAdMobEvent("AdPie", "RewardedAd", "Reward");
        FieldCodecK fieldCodecK = new FieldCodecK((byte) 9);
        AdxAdPieRewardedVideoAdapter adapter = this.adapter;
        MediationRewardedAdCallback callback = adapter.d;
        if (callback != null) {
            callback.onVideoComplete();
            adapter.d.onUserEarnedReward(fieldCodecK);
        }
    }
}
