/*
 * Turns one AdPie native ad into the SDK's native ad model, through either of two entry points.
 * loadAd and loadNativeAd each read the app id from "mid" and the slot id from "sid", stop with a
 * failure callback when either is empty, make sure AdPie is initialized, and then send a NativeAd
 * request. When AdPie returns a view, the inner AdxSimpleNativeAd copies its data, destroys the
 * view and reports itself loaded. loadAd maps that result onto CustomEventListener, while
 * loadNativeAd passes it straight to CustomEventNativeListener. The adapter's fields keep the
 * values of the most recent load call that set them.
 */
package com.talralin.ads.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.talralin.ads.common.AdPieUtil;
import com.talralin.ads.common.CustomEventListener;
import com.talralin.ads.mediation.util.ReportUtil;
import com.talralin.ads.nativeads.BaseNativeAd;
import com.talralin.ads.nativeads.SimpleNativeAd;
import com.talralin.ads.nativeads.adapter.NativeCustomEvent;
import com.talralin.ads.nativeads.event.NativeAdClickHandler;
import com.talralin.ads.nativeads.tracker.ImpressionTracker;
import com.talralin.util.ADXLogUtil;
import com.tellalin.adpie.sdk.AdPieSDK;
import com.tellalin.adpie.sdk.NativeAd;
import com.tellalin.adpie.sdk.nativeads.NativeAdData;
import com.tellalin.adpie.sdk.nativeads.NativeAdView;

import java.util.ArrayList;
import java.util.Map;

import unnamed.AdLogger;

public class AdxAdPieNativeAd extends NativeCustomEvent {
    private String TAG = "AdxAdPieNativeAd";
    private String mAppId;
    private String mAdUnitId;

    private CustomEventListener mCustomEventListener;
    private CustomEventNativeListener mCustomEventNativeListener;

    private Context mContext;

    /**
     * Written by AdxSimpleNativeAd once ad data arrives, and read back in its recordImpression as
     * the paid-event value; the inner class is not static, so every wrapper from this adapter
     * shares this one field.
     */
    private double mEcpm;
    /**
     * Raw "ecpm" extra, forwarded unparsed to AdPie as the "floorPrice" parameter; only loadAd
     * sets it, and both request paths send its current value.
     */
    private String mFloorPrice;

    /**
     * Entry point that reports through CustomEventListener: a missing "mid" or "sid" calls
     * onAdError and returns before any SDK work; otherwise initialization goes through AdPieUtil
     * and the request follows on the next line.
     */
    @Override
    public void loadAd(Context context, Map<String, String> localExtras, CustomEventListener customEventListener) {
        AdLogger.logExtras(":::loadAd:::", TAG, localExtras);

        mContext = context;
        mCustomEventListener = customEventListener;

        mAppId = localExtras.get("mid");
        mAdUnitId = localExtras.get("sid");

        try {
            mFloorPrice = localExtras.get("ecpm");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The app id is checked before the slot id and each check returns, so when both are empty
        // only one onAdError is sent.
        if (TextUtils.isEmpty(mAppId)) {
            Log.d(TAG, "The AppId cannot be null.");
            if (mCustomEventListener != null) {
                mCustomEventListener.onAdError();
            }
            return;
        }

        if (TextUtils.isEmpty(mAdUnitId)) {
            Log.d(TAG, "The AdUnitId cannot be null.");
            if (mCustomEventListener != null) {
                mCustomEventListener.onAdError();
            }
            return;
        }

        AdPieUtil.initialize(context, mAppId);

        requestAdForLoadAd();
    }

    @Deprecated
    @Override
    public void loadNativeAd(@NonNull Context context,
                             @NonNull CustomEventNativeListener customEventNativeListener,
                             @NonNull Map<String, Object> localExtras,
                             @NonNull Map<String, String> serverExtras) {
        AdLogger.logExtras(":::loadNativeAd:::", TAG, serverExtras);

        mContext = context;
        mCustomEventNativeListener = customEventNativeListener;

        mAppId = serverExtras.get("mid");
        mAdUnitId = serverExtras.get("sid");

        if (TextUtils.isEmpty(mAppId)) {
            Log.d(TAG, "The AppId cannot be null.");
            mCustomEventNativeListener.onNativeAdFailed();
            return;
        }

        if (TextUtils.isEmpty(mAdUnitId)) {
            Log.d(TAG, "The AdUnitId cannot be null.");
            mCustomEventNativeListener.onNativeAdFailed();
            return;
        }

        // When the SDK is not yet initialized, the request waits for onCompleted and runs whatever
        // its success flag says; an initialized SDK requests at once.
        if (!AdPieSDK.getInstance().isInitialized()) {
            AdPieSDK.getInstance().initialize(mContext.getApplicationContext(), mAppId, new AdPieSDK.OnInitializedListener() {
                @Override
                public void onCompleted(boolean success) {
                    requestAd();
                }
            });
        } else {
            requestAd();
        }
    }

    /**
     * Request path for loadNativeAd: on success the new AdxSimpleNativeAd reports itself to
     * mCustomEventNativeListener from its constructor, and a failure logs AdPie's error code and
     * calls onNativeAdFailed.
     */
    private void requestAd() {
        ADXLogUtil.logAdapterEvent("AdPie", "Native", "Load");

        NativeAd nativeAd = new NativeAd(mContext, null);
        nativeAd.setSlotId(mAdUnitId);
        nativeAd.setAdListener(new NativeAd.AdListener() {
            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLoaded(NativeAdView nativeAdView) {
                ADXLogUtil.logAdapterEvent("AdPie", "Native", "Success");
                new AdxSimpleNativeAd(mContext, mCustomEventNativeListener, nativeAdView, nativeAd);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                ADXLogUtil.logAdapterEvent("AdPie", "Native", "Failure, " + i);
                if (mCustomEventNativeListener != null) {
                    mCustomEventNativeListener.onNativeAdFailed();
                }
            }
        });
        nativeAd.setExtraParameter("floorPrice", mFloorPrice);
        nativeAd.loadAd();
    }

    /**
     * Request path for loadAd: the wrapper gets an inline CustomEventNativeListener that turns its
     * loaded or failed callback into onAdLoaded or onAdError, and the wrapper is kept in the
     * inherited mBaseNativeAd.
     */
    private void requestAdForLoadAd() {
        ADXLogUtil.logAdapterEvent("AdPie", "Native", "Load");

        NativeAd nativeAd = new NativeAd(mContext, null);
        nativeAd.setSlotId(mAdUnitId);
        nativeAd.setAdListener(new NativeAd.AdListener() {
            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLoaded(NativeAdView nativeAdView) {
                // "Success" is logged in the inline listener, not in onAdLoaded, so it appears
                // only after the wrapper has copied the ad data without throwing.
                mBaseNativeAd = new AdxSimpleNativeAd(mContext, new CustomEventNativeListener() {
                    @Override
                    public void onNativeAdLoaded(BaseNativeAd baseNativeAd) {
                        ADXLogUtil.logAdapterEvent("AdPie", "Native", "Success");
                        if (mCustomEventListener != null) {
                            mCustomEventListener.onAdLoaded();
                        }

                    }

                    @Override
                    public void onNativeAdFailed() {
                        ADXLogUtil.logAdapterEvent("AdPie", "Native", "Failure");
                        if (mCustomEventListener != null) {
                            mCustomEventListener.onAdError();
                        }
                    }
                }, nativeAdView, nativeAd);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                ADXLogUtil.logAdapterEvent("AdPie", "Native", "Failure, " + i);
                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdError();
                }
            }
        });
        nativeAd.setExtraParameter("floorPrice", mFloorPrice);
        nativeAd.loadAd();
    }

    /**
     * Wrapper that copies AdPie's data into SimpleNativeAd fields and handles impressions and
     * clicks itself through ImpressionTracker and NativeAdClickHandler, firing AdPie's tracking
     * URLs through ReportUtil.
     */
    class AdxSimpleNativeAd extends SimpleNativeAd {
        private Context mContext;
        private CustomEventNativeListener mCustomEventNativeListener;
        private NativeAd mNativeAd;
        private ImpressionTracker mImpressionTracker;
        private NativeAdClickHandler mNativeAdClickHandler;

        private ArrayList<String> trackingImpUrls;
        private ArrayList<String> trackingClkUrls;

        /**
         * Loading finishes inside the constructor: it ends by calling onNativeAdLoaded with this
         * wrapper, and any exception on the way is printed and turned into onNativeAdFailed.
         */
        public AdxSimpleNativeAd(@NonNull Context context,
                                 @NonNull CustomEventNativeListener customEventNativeListener,
                                 NativeAdView nativeAdView,
                                 NativeAd nativeAd) {
            try {
                this.mContext = context.getApplicationContext();
                mNativeAd = nativeAd;

                mImpressionTracker = new ImpressionTracker(this.mContext);
                mNativeAdClickHandler = new NativeAdClickHandler(this.mContext);

                // Stored before the ad data is read, so exceptions from the data getters still
                // reach onNativeAdFailed.
                this.mCustomEventNativeListener = customEventNativeListener;

                NativeAdData nativeAdData = nativeAdView.getNativeAdData();

                trackingImpUrls = nativeAdData.getTrackingImpUrls();
                trackingClkUrls = nativeAdData.getTrackingClkUrls();

                setTitle(nativeAdData.getTitle());
                setText(nativeAdData.getDescription());
                setIconImageUrl(nativeAdData.getIconImageUrl());
                setMainImageUrl(nativeAdData.getMainImageUrl());
                // An empty or null call to action falls back to "Click Here"; for example ""
                // becomes "Click Here", while "Install" is kept.
                if (!TextUtils.isEmpty(nativeAdData.getCallToAction())) {
                    setCallToAction(nativeAdData.getCallToAction());
                } else {
                    setCallToAction("Click Here");
                }

                setClickDestinationUrl(nativeAdData.getLink());

                // The privacy link and privacy image are each set only when non-empty, so an ad
                // without them leaves the base class values as they are.
                if (!TextUtils.isEmpty(nativeAdData.getOptoutLink())) {
                    setPrivacyInformationIconClickThroughUrl(nativeAdData.getOptoutLink());
                }

                if (!TextUtils.isEmpty(nativeAdData.getOptoutImageUrl())) {
                    setPrivacyInformationIconImageUrl(nativeAdData.getOptoutImageUrl());
                }

                // This assigns the outer adapter's mEcpm, the value recordImpression later
                // reports.
                mEcpm = nativeAdData.getEcpm();

                // The view is destroyed once its data is copied; rendering uses the copied fields,
                // while mNativeAd stays alive until destroy.
                nativeAdView.destroy();

                // Trigger the notify that the ad has been successfully loaded
                if (mCustomEventNativeListener != null) {
                    mCustomEventNativeListener.onNativeAdLoaded(this);
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (mCustomEventNativeListener != null) {
                    mCustomEventNativeListener.onNativeAdFailed();
                }
            }
        }

        /**
         * prepare registers the view with both helpers and clear removes it from both, so the two
         * calls pair up for the same view.
         */
        @Override
        public void prepare(@NonNull View view) {
            // Setup Tracking
            if(mImpressionTracker != null) {
                mImpressionTracker.addView(view, this);
            }

            if(mNativeAdClickHandler != null) {
                mNativeAdClickHandler.setOnClickListener(view, this);
            }
        }

        @Override
        public void clear(@NonNull View view) {
            if(mImpressionTracker != null) {
                mImpressionTracker.removeView(view);
            }

            if(mNativeAdClickHandler != null) {
                mNativeAdClickHandler.clearOnClickListener(view);
            }
        }

        @Override
        public void destroy() {
            // Nulling the reference makes a second destroy call do nothing.
            if( mNativeAd != null) {
                mNativeAd.destroy();
                mNativeAd = null;
            }
        }

        /**
         * Sends the impression URLs copied at load, notifies listeners, then reports mEcpm as the
         * paid value.
         */
        @Override
        public void recordImpression(@NonNull View view) {
            ADXLogUtil.logAdapterEvent("AdPie", "Native", "Impression");

            ReportUtil.sendReport("NATIVE_IMPRESSION_TAG", trackingImpUrls);
            notifyAdImpressed();
            onPaidEvent(mEcpm);
        }

        /**
         * Click URLs are sent and the click is reported before the destination opens, so both
         * happen even if opening the link then fails.
         */
        @Override
        public void handleClick(@NonNull View view) {
            ADXLogUtil.logAdapterEvent("AdPie", "Native", "Click");

            ReportUtil.sendReport("NATIVE_CLICK_TAG", trackingClkUrls);
            notifyAdClicked();
            if(mNativeAdClickHandler != null) {
                mNativeAdClickHandler.openClickDestinationUrl(getClickDestinationUrl(), view);
            }
        }
    }
}
