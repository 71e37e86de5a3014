/*
 * Receives the Pangle banner load result for its owner's PangleBannerAd and reports it to the
 * mediation layer. On success it logs, makes the PangleBannerAd the loaded ad's interaction
 * listener, adds the banner view to its field f and keeps in e what a.onSuccess_2 returns; on
 * error it logs, builds an SDK AdError from code and message, and reports failure through a.
 */
package unnamed;

import android.util.Log;

import com.talralin.util.ADXLogUtil;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.google.ads.mediation.pangle.PangleConstants;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.ads.mediation.pangle.renderer.PangleBannerAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;

public final class PangleBannerLoadListener implements PAGBannerAdLoadListener {
   public final PangleBannerOwner owner;

   public PangleBannerLoadListener(PangleBannerOwner owner) {
      this.owner = owner;
   }

   @Override
   public void onAdLoaded(PAGBannerAd loadedAd) {
      ADXLogUtil.logAdMobEvent("Pangle", "Banner", "Success");
      PangleBannerAd bannerAd = this.owner.bannerAd;
      // bannerAd is passed as the listener, so interaction events from the loaded banner go to it.
      loadedAd.setAdInteractionListener(bannerAd);
      bannerAd.f.addView(loadedAd.getBannerView());
      // The cast requires onSuccess_2 to return a MediationBannerAdCallback.
      bannerAd.e = (MediationBannerAdCallback)bannerAd.a.onSuccess_2(bannerAd);
   }

   @Override
   public void onError(int code, String message) {
      ADXLogUtil.logAdMobEvent("Pangle", "Banner", "Failure, " + code + "(" + message + ")");
      AdError error = PangleConstants.createSdkError(code, message);
      Log.w(PangleMediationAdapter.TAG, error.toString());
      // Failure goes through the same field a that success uses.
      this.owner.bannerAd.a.onFailure(error);
   }
}
