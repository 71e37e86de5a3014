/*
 * Turns an AdPie or in-house bid response into a native ad for the mediation layer. Both load
 * methods hand the inherited mMediationData to an MNativeAd and wait for its listener. On success,
 * AdxSimpleNativeAd copies the loaded NativeAdData into a SimpleNativeAd and reports back; on
 * failure, the error is passed on. loadAd keeps the wrapper in the inherited mBaseNativeAd and
 * reports to a CustomEventListener, while the deprecated loadNativeAd returns the wrapper only
 * through the caller's native listener. After prepare attaches impression tracking and click
 * handling to a view, the impression and click paths send the ad's tracking URLs, and impressions
 * also send a paid event.
 */
package com.talralin.ads.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.talralin.ads.common.CustomEventListener;
import com.talralin.ads.common.MediationData;
import com.talralin.ads.common.MediationSettings;
import com.talralin.ads.common.NewsFeed;
import com.talralin.ads.mediation.MNativeAd;
import com.talralin.ads.mediation.nativeads.NativeAdData;
import com.talralin.ads.mediation.nativeads.NativeAdView;
import com.talralin.ads.mediation.util.ReportUtil;
import com.talralin.ads.nativeads.BaseNativeAd;
import com.talralin.ads.nativeads.SimpleNativeAd;
import com.talralin.ads.nativeads.adapter.NativeCustomEvent;
import com.talralin.ads.nativeads.event.NativeAdClickHandler;
import com.talralin.ads.nativeads.tracker.ImpressionTracker;
import com.talralin.util.ADXLogUtil;

import java.util.ArrayList;
import java.util.Map;

import unnamed.AdLogger;

public class AdPieNativeAd extends NativeCustomEvent {
    private String TAG = AdPieNativeAd.class.getSimpleName();

    @Override
    public void loadAd(final Context finalContext, final Map<String, String> adapterParams, final CustomEventListener customEventListener) {

        AdLogger.logWithParams(":::" + "loadAd" + ":::", TAG, adapterParams);
        ADXLogUtil.logAdapterEvent("AdPieOrInhouse","Native", "Load");

        MNativeAd mNativeAd = new MNativeAd(finalContext, null);

        MNativeAd.AdListener listener = new MNativeAd.AdListener() {
            @Override
            public void onAdLoaded(NativeAdView nativeAdView) {

                ADXLogUtil.logAdapterEvent("AdPieOrInhouse", "Native", "Success");

                // The constructor calls onNativeAdLoaded or onNativeAdFailed before it returns, so
                // customEventListener hears the result before mBaseNativeAd holds the new object.
                mBaseNativeAd = new AdxSimpleNativeAd(finalContext, new CustomEventNativeListener() {
                    @Override
                    public void onNativeAdLoaded(BaseNativeAd baseNativeAd) {
                        if(customEventListener != null) {
                            customEventListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onNativeAdFailed() {
                        if(customEventListener != null) {
                            customEventListener.onAdError();
                        }
                    }
                }, nativeAdView);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                ADXLogUtil.logAdapterEvent("AdPieOrInhouse", "Native", "Failure, " + errorCode);
                if(customEventListener != null) {
                    customEventListener.onAdError();
                }
            }

            // These stay empty; impressions and clicks are reported through AdxSimpleNativeAd's
            // recordImpression and handleClick instead.
            @Override
            public void onAdShown() {}

            @Override
            public void onAdClicked() {}

            @Override
            public void onMediationLoaded(ArrayList<MediationData> mediationData, MediationSettings mediationSettings, NewsFeed newsFeed) {}
        };

        mNativeAd.setAdListener(listener);
        // Loading is driven by parsing the bid response held in mMediationData, and the outcome
        // arrives through the listener, so setAdListener has to come first.
        mNativeAd.parsingBidResponse(mMediationData);
    }

    @Deprecated
    @Override
    public void loadNativeAd(@NonNull final Context finalContext, @NonNull final CustomEventNativeListener finalCustomEventNativeListener, @NonNull Map<String, Object> localExtras, @NonNull final Map<String, String> serverExtras) {

        AdLogger.logWithParams(":::" + "loadNativeAd" + ":::", TAG, serverExtras);
        ADXLogUtil.logAdapterEvent("AdPieOrInhouse","Native", "Load");

        MNativeAd mNativeAd = new MNativeAd(finalContext, null);

        MNativeAd.AdListener listener = new MNativeAd.AdListener() {
            @Override
            public void onAdLoaded(NativeAdView nativeAdView) {

                ADXLogUtil.logAdapterEvent("AdPieOrInhouse", "Native", "Success");

                // The wrapper is not stored here; it reaches the caller only through
                // finalCustomEventNativeListener.onNativeAdLoaded, which its constructor calls.
                new AdxSimpleNativeAd(finalContext, finalCustomEventNativeListener, nativeAdView);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                ADXLogUtil.logAdapterEvent("AdPieOrInhouse", "Native", "Failure, " + errorCode);
                // Unlike in loadAd, this listener is not null-checked, since the parameter is
                // declared non-null.
                finalCustomEventNativeListener.onNativeAdFailed();
            }

            @Override
            public void onAdShown() {}

            @Override
            public void onAdClicked() {}

            @Override
            public void onMediationLoaded(ArrayList<MediationData> mediationData, MediationSettings mediationSettings, NewsFeed newsFeed) {}
        };

        mNativeAd.setAdListener(listener);
        mNativeAd.parsingBidResponse(mMediationData);
    }

    /**
     * Holds a copy of the loaded ad's display fields plus its impression and click tracking URLs,
     * and drives tracking for the views it is prepared on.
     */
    class AdxSimpleNativeAd extends SimpleNativeAd {

        private Context mContext;
        private ImpressionTracker mImpressionTracker;
        private NativeAdClickHandler mNativeAdClickHandler;
        private CustomEventNativeListener mCustomEventNativeListener;

        private ArrayList<String> trackingImpUrls;
        private ArrayList<String> trackingClkUrls;

        public AdxSimpleNativeAd(@NonNull final Context context, @NonNull final CustomEventNativeListener customEventNativeListener, final NativeAdView nativeAdView){
            try {
                mContext = context.getApplicationContext();
                mImpressionTracker = new ImpressionTracker(mContext);
                mNativeAdClickHandler = new NativeAdClickHandler(mContext);
                mCustomEventNativeListener = customEventNativeListener;

                final NativeAdData nativeAdData = nativeAdView.getNativeAdData();

                trackingImpUrls = nativeAdData.getTrackingImpUrls();
                trackingClkUrls = nativeAdData.getTrackingClkUrls();

                setTitle(nativeAdData.getTitle());
                setText(nativeAdData.getDescription());
                setIconImageUrl(nativeAdData.getIconImageUrl());
                setMainImageUrl(nativeAdData.getMainImageUrl());
                // An empty or missing call to action falls back to the fixed label Click Here.
                if(!TextUtils.isEmpty(nativeAdData.getCallToAction())) {
                    setCallToAction(nativeAdData.getCallToAction());
                } else {
                    setCallToAction("Click Here");
                }
                setClickDestinationUrl(nativeAdData.getLink());

                // The privacy icon link and image are set only when present, and are left unset
                // otherwise.
                if(!TextUtils.isEmpty(nativeAdData.getOptoutLink())) {
                    setPrivacyInformationIconClickThroughUrl(nativeAdData.getOptoutLink());
                }

                if(!TextUtils.isEmpty(nativeAdData.getOptoutImageUrl())) {
                    setPrivacyInformationIconImageUrl(nativeAdData.getOptoutImageUrl());
                }

                // The source view is destroyed once its data has been copied, so later clicks and
                // impressions rely only on the values stored in this wrapper.
                nativeAdView.destroy();

                if(mCustomEventNativeListener != null) {
                    mCustomEventNativeListener.onNativeAdLoaded(this);
                }
            } catch (Exception ex) {
                ex.printStackTrace();

                if(mCustomEventNativeListener != null) {
                    mCustomEventNativeListener.onNativeAdFailed();
                }
            }
        }

        /**
         * Called for each displayed view; clear undoes both registrations for that same view.
         */
        @Override
        public void prepare(@NonNull final View view) {
            if (mImpressionTracker != null) {
                mImpressionTracker.addView(view, this);
            }
            if (mNativeAdClickHandler != null) {
                mNativeAdClickHandler.setOnClickListener(view, this);
            }
        }

        @Override
        public void clear(@NonNull final View view) {
            if (mImpressionTracker != null) {
                mImpressionTracker.removeView(view);
            }
            if (mNativeAdClickHandler != null) {
                mNativeAdClickHandler.clearOnClickListener(view);
            }
        }

        @Override
        public void destroy() {
        }

        /**
         * The click tracking URLs are sent and the click is reported before the destination URL
         * opens.
         */
        @Override
        public void handleClick(@NonNull final View view) {

            ADXLogUtil.logAdapterEvent("AdPieOrInhouse", "Native", "Click");

            ReportUtil.sendReport("NATIVE_CLICK_TAG", this.trackingClkUrls);

            notifyAdClicked();
            if (mNativeAdClickHandler != null) {
                mNativeAdClickHandler.openClickDestinationUrl(getClickDestinationUrl(), view);
            }
        }

        /**
         * Sends the impression tracking URLs and the impression notification, then a paid event
         * whose value is the ecpm taken from the outer adapter's mMediationData.
         */
        @Override
        public void recordImpression(@NonNull final View view) {

            ADXLogUtil.logAdapterEvent("AdPieOrInhouse", "Native", "Impression");

            ReportUtil.sendReport("NATIVE_IMPRESSION_TAG", this.trackingImpUrls);

            notifyAdImpressed();
            onPaidEvent(AdPieNativeAd.this.mMediationData.getEcpm());
        }
    }
}
