/*
 * Adapts a custom event object, passed in through the local extra parameters, to the MAX mediation
 * adapter callbacks for banner, interstitial, rewarded and native formats. Each load method reads
 * the enable_bidding flag and the custom_event object from the local extras and stores that object
 * in mCustomEvent. It reports a load success only when isMatch finds the extras' eCPM at or above
 * the server floor price. The interstitial and rewarded show methods later reuse the stored
 * object, attaching a listener that forwards impression, click, close, reward and show-failure
 * events to the MAX listener. A load must therefore come before its show, and the latest load
 * decides which event a show uses.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;
import android.os.Bundle;

import com.talralin.ads.common.BannerCustomEvent;
import com.talralin.ads.common.CustomEvent;
import com.talralin.ads.common.ICustomEventListener;
import com.talralin.ads.common.IntersCustomEvent;
import com.talralin.ads.common.RCustomEventListener;
import com.talralin.ads.common.RewardedCustomEvent;
import com.talralin.gdpr.ADXGDPR;
import com.talralin.util.ADXLogUtil;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxNativeAdAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

public class AdxBidMediationAdapter extends MediationAdapterBase implements MaxAdViewAdapter, MaxInterstitialAdapter, MaxRewardedAdapter, MaxNativeAdAdapter {

    private static final String TAG = "AdxBidMediationAdapter";

    /**
     * Assigned by any load whose bidding flag is true and whose extras hold a custom_event key,
     * even when that value is null or the price check then fails. Both show methods read it and
     * check its type. Nothing in this class clears it, onDestroy included.
     */
    private CustomEvent mCustomEvent;

    @Override
    public String getAdapterVersion() {
        // Appends ".0" to the SDK version string, so the adapter version always has one more
        // dot-separated part than the SDK version.
        return ADXGDPR.ADX_SDK_VERSION + ".0";
    }

    @Override
    public String getSdkVersion() {
        return ADXGDPR.ADX_SDK_VERSION;
    }

    public AdxBidMediationAdapter(final AppLovinSdk sdk) {
        super(sdk);
    }

    @Override
    public void initialize(MaxAdapterInitializationParameters parameters, Activity activity, final OnCompletionListener onCompletionListener) {
        // No setup happens here, since the custom event arrives already built in the load extras.
        // The completion listener is called synchronously with DOES_NOT_APPLY and a null message.
        onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.DOES_NOT_APPLY, null);
    }

    /**
     * Empty, so the stored custom event is not released by this call.
     */
    @Override
    public void onDestroy() {
    }

    // The bid matches only when both prices are known and the eCPM reaches the floor price.
    private boolean isMatch(Map<String, Object> localParams, Bundle bundle) {
        // Both prices start at zero, and zero means unknown, so any key that is absent leaves the
        // result false.
        double ecpm = 0d;
        double floorPrice = 0d;
        try {
            if( localParams.containsKey("adx_ecpm") ) {
                // The adx_ecpm value must be a String. Any other type throws ClassCastException,
                // which the catch below absorbs.
                String ecpmStr = (String) localParams.get("adx_ecpm");
                ecpm = Double.parseDouble(ecpmStr);
            } else {
                ecpm = 0d;
            }

            if (bundle != null) {
                Bundle customParameters = bundle.getBundle("custom_parameters");
                if (customParameters != null) {
                    // When floor_price is absent, getString returns null and
                    // Double.parseDouble(null) throws, which also lands in the catch.
                    floorPrice = Double.parseDouble(customParameters.getString("floor_price"));
                }
            }
        } catch (Exception e) {
            ADXLogUtil.d(TAG, "Parameter Parsing error : " + e);
            // One try covers both parses, so any parse error forces the floor to zero and the
            // match to false, even if the eCPM had already parsed.
            floorPrice = 0d;
        }
        ADXLogUtil.d(TAG, "floorPrice : " + floorPrice  + ", ecpm : " + ecpm);

        // Example: ecpm "1.5" with floor "1.2" matches, ecpm "1.0" with floor "1.2" does not, and
        // a floor or eCPM of "0" never matches.
        return (floorPrice != 0d && ecpm != 0d && ecpm >= floorPrice);
    }

    @Override
    public void loadAdViewAd(MaxAdapterResponseParameters parameters, MaxAdFormat adFormat, Activity activity, final MaxAdViewAdapterListener listener) {
        ADXLogUtil.d(TAG, "loadAdViewAd - ServerParameters : " + parameters.getServerParameters() + ", LocalExtraParameters : " + parameters.getLocalExtraParameters());
        boolean isAdxBid = false;
        // The local extras map must not be null, because containsKey is called on it directly.
        Map<String, Object> localParams = parameters.getLocalExtraParameters();
        Bundle bundle = parameters.getServerParameters();
        if(localParams.containsKey("enable_bidding")){
            // The value must be a Boolean. A null value fails on unboxing and any other type fails
            // on the cast, and neither is caught here.
            isAdxBid = (boolean) localParams.get("enable_bidding");
        }
        // Short-circuiting means mCustomEvent is replaced only when the flag is true and the key
        // exists. A null value then fails this test and leaves the field null.
        if (isAdxBid && localParams.containsKey("custom_event") && (mCustomEvent = (CustomEvent) localParams.get("custom_event")) != null) {
            // A price mismatch yields NO_FILL, but the event just stored stays in mCustomEvent.
            if (isMatch(localParams, bundle)) {
                ADXLogUtil.d(TAG, "onAdViewAdLoaded");
                // The stored event must be a BannerCustomEvent, or this cast throws. Its existing
                // view is handed over as-is.
                if (listener != null) listener.onAdViewAdLoaded(((BannerCustomEvent) mCustomEvent).getAdView());
            } else {
                if (listener != null) {
                    ADXLogUtil.d(TAG, "onAdViewAdLoadFailed - NO_FILL");
                    listener.onAdViewAdLoadFailed(MaxAdapterError.NO_FILL);
                }
            }
        } else {
            if (listener != null) {
                ADXLogUtil.d(TAG, "onAdViewAdLoadFailed - BAD_REQUEST");
                // BAD_REQUEST covers a missing or false bidding flag and a missing or null
                // custom_event.
                listener.onAdViewAdLoadFailed(MaxAdapterError.BAD_REQUEST);
            }
        }
    }

    @Override
    public void loadInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity, final MaxInterstitialAdapterListener listener) {
        ADXLogUtil.d(TAG, "loadInterstitialAd - ServerParameters : " + parameters.getServerParameters() + ", LocalExtraParameters : " + parameters.getLocalExtraParameters());
        boolean isAdxBid = false;
        Map<String, Object> localParams = parameters.getLocalExtraParameters();
        Bundle bundle = parameters.getServerParameters();
        if(localParams.containsKey("enable_bidding")){
            isAdxBid = (boolean) localParams.get("enable_bidding");
        }
        if (isAdxBid && localParams.containsKey("custom_event") && (mCustomEvent = (CustomEvent) localParams.get("custom_event")) != null) {
            if (isMatch(localParams, bundle)) {
                ADXLogUtil.d(TAG, "onInterstitialAdLoaded");
                // No ad content is fetched here. showInterstitialAd later displays the stored
                // event.
                if (listener != null) listener.onInterstitialAdLoaded();
            } else {
                ADXLogUtil.d(TAG, "onInterstitialAdLoadFailed - NO_FILL");
                if (listener != null) listener.onInterstitialAdLoadFailed(MaxAdapterError.NO_FILL);
            }
        } else {
            ADXLogUtil.d(TAG, "onInterstitialAdLoadFailed - BAD_REQUEST");
            // Unlike the banner and native paths, the failure is logged even when no listener is
            // given.
            if (listener != null) listener.onInterstitialAdLoadFailed(MaxAdapterError.BAD_REQUEST);
        }
    }

    @Override
    public void loadNativeAd(MaxAdapterResponseParameters parameters, Activity activity, final MaxNativeAdAdapterListener listener) {
        ADXLogUtil.d(TAG, "loadNativeAd - ServerParameters : " + parameters.getServerParameters() + ", LocalExtraParameters : " + parameters.getLocalExtraParameters());
        boolean isAdxBid = false;
        Map<String, Object> localParams = parameters.getLocalExtraParameters();
        Bundle bundle = parameters.getServerParameters();
        if(localParams.containsKey("enable_bidding")){
            isAdxBid = (boolean) localParams.get("enable_bidding");
        }
        if (isAdxBid && localParams.containsKey("custom_event") && (mCustomEvent = (CustomEvent) localParams.get("custom_event")) != null) {
            if (isMatch(localParams, bundle)) {
                ADXLogUtil.d(TAG, "onNativeAdLoaded");
                // Native success returns an empty MaxNativeAd built with no assets, and the server
                // parameter bundle is passed as the second argument.
                MaxNativeAd maxNativeAd = new MaxNativeAd.Builder().build();
                if (listener != null) listener.onNativeAdLoaded(maxNativeAd, bundle);
            } else {
                if (listener != null) {
                    ADXLogUtil.d(TAG, "onNativeAdLoadFailed - NO_FILL");
                    listener.onNativeAdLoadFailed(MaxAdapterError.NO_FILL);
                }
            }
        } else {
            if (listener != null) {
                ADXLogUtil.d(TAG, "onNativeAdLoadFailed - BAD_REQUEST");
                listener.onNativeAdLoadFailed(MaxAdapterError.BAD_REQUEST);
            }
        }
    }

    @Override
    public void loadRewardedAd(MaxAdapterResponseParameters parameters, Activity activity, final MaxRewardedAdapterListener listener) {
        ADXLogUtil.d(TAG, "loadRewardedAd - ServerParameters : " + parameters.getServerParameters() + ", LocalExtraParameters : " + parameters.getLocalExtraParameters());
        boolean isAdxBid = false;
        Map<String, Object> localParams = parameters.getLocalExtraParameters();
        Bundle bundle = parameters.getServerParameters();
        if(localParams.containsKey("enable_bidding")){
            isAdxBid = (boolean) localParams.get("enable_bidding");
        }
        if (isAdxBid && localParams.containsKey("custom_event") && (mCustomEvent = (CustomEvent) localParams.get("custom_event")) != null) {
            if (isMatch(localParams, bundle)) {
                ADXLogUtil.d(TAG, "onRewardedAdLoaded");
                // Success only records the event. showRewardedAd performs the display later.
                if (listener != null) listener.onRewardedAdLoaded();
            } else {
                ADXLogUtil.d(TAG, "onRewardedAdLoadFailed - NO_FILL");
                if (listener != null) listener.onRewardedAdLoadFailed(MaxAdapterError.NO_FILL);
            }
        } else {
            ADXLogUtil.d(TAG, "onRewardedAdLoadFailed - BAD_REQUEST");
            if (listener != null) listener.onRewardedAdLoadFailed(MaxAdapterError.BAD_REQUEST);
        }
    }


    @Override
    public void showInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity, final MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        ADXLogUtil.d(TAG, "showInterstitialAd - " + mCustomEvent);
        // The event stored by the latest load must be an IntersCustomEvent. Otherwise display
        // failure is reported at once with INTERNAL_ERROR, and nothing is shown.
        if(mCustomEvent != null && mCustomEvent instanceof IntersCustomEvent){
            // A new listener replaces any earlier one on every show. It is attached before show()
            // so that callbacks fired during display reach the MAX listener. Load and error
            // callbacks are ignored here.
            mCustomEvent.setCustomEventListener(new ICustomEventListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdError() {

                }

                @Override
                public void onAdImpression() {
                    // An impression from the custom event is what MAX receives as the ad being
                    // displayed.
                    if (maxInterstitialAdapterListener != null) maxInterstitialAdapterListener.onInterstitialAdDisplayed();
                }

                @Override
                public void onAdClicked() {
                    if (maxInterstitialAdapterListener != null) maxInterstitialAdapterListener.onInterstitialAdClicked();
                }

                @Override
                public void onAdClosed() {
                    if (maxInterstitialAdapterListener != null) maxInterstitialAdapterListener.onInterstitialAdHidden();
                }

                @Override
                public void onAdFailedToShow() {
                    // Every show failure maps to INTERNAL_ERROR, whatever its cause.
                    if (maxInterstitialAdapterListener != null) maxInterstitialAdapterListener.onInterstitialAdDisplayFailed(MaxAdapterError.INTERNAL_ERROR);
                }

                // Revenue from paid events is not forwarded to MAX.
                @Override
                public void onPaidEvent(double revenue) {

                }
            });
            ((IntersCustomEvent) mCustomEvent).show();
        }else{
            if (maxInterstitialAdapterListener != null) maxInterstitialAdapterListener.onInterstitialAdDisplayFailed(MaxAdapterError.INTERNAL_ERROR);
        }
    }


    @Override
    public void showRewardedAd(MaxAdapterResponseParameters parameters, Activity activity, final MaxRewardedAdapterListener maxRewardedAdapterListener) {
        ADXLogUtil.d(TAG, "showRewardedAd - " + mCustomEvent);
        // Requires a RewardedCustomEvent from the latest load. A banner or interstitial event
        // stored by another format's load falls through to a display failure.
        if(mCustomEvent != null && mCustomEvent instanceof RewardedCustomEvent){
            // The rewarded listener type adds the onAdRewarded callback, which the interstitial
            // listener lacks.
            mCustomEvent.setCustomEventListener(new RCustomEventListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdError() {

                }

                @Override
                public void onAdImpression() {
                    if (maxRewardedAdapterListener != null) maxRewardedAdapterListener.onRewardedAdDisplayed();
                }

                @Override
                public void onAdRewarded() {
                    // The reward comes from the base class getReward and is passed to MAX
                    // unchanged each time the event reports a reward.
                    final MaxReward reward = getReward();
                    if (maxRewardedAdapterListener != null) maxRewardedAdapterListener.onUserRewarded(reward);
                }

                @Override
                public void onAdClicked() {
                    if (maxRewardedAdapterListener != null) maxRewardedAdapterListener.onRewardedAdClicked();
                }

                @Override
                public void onAdClosed() {
                    if (maxRewardedAdapterListener != null) maxRewardedAdapterListener.onRewardedAdHidden();
                }

                @Override
                public void onAdFailedToShow() {
                    // As with interstitials, show failures are reported only as INTERNAL_ERROR.
                    if (maxRewardedAdapterListener != null) maxRewardedAdapterListener.onRewardedAdDisplayFailed(MaxAdapterError.INTERNAL_ERROR);
                }

                @Override
                public void onPaidEvent(double revenue) {

                }
            });
            ((RewardedCustomEvent) mCustomEvent).show();
        }else{
            // Also reached when no load has run yet, because mCustomEvent is then null.
            if (maxRewardedAdapterListener != null) maxRewardedAdapterListener.onRewardedAdDisplayFailed(MaxAdapterError.INTERNAL_ERROR);
        }
    }

}
