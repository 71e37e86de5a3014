/*
 * Loads one Google Ad Manager native ad through the Google Mobile Ads AdLoader and makes its
 * assets available through a BaseNativeAd subclass. The outer custom event reads "adunit_id" from
 * an extras map, builds an AdManagerNativeAdService bound to one of two listener types, and starts
 * the load. When the SDK delivers an ad, the service checks the required assets, attaches a
 * paid-event hook, copies the headline, body, image URLs and optional fields into its own fields,
 * and then reports success. SDK load failures and asset failures report failure through the same
 * listener calls. Clicks, impressions and revenue go through the inherited notify and onPaidEvent
 * methods, while the SDK ad object is kept for rendering and destroy.
 */
package com.talralin.ads.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.talralin.ads.common.ADXGdprManager;
import com.talralin.ads.common.CustomEventListener;
import com.talralin.ads.nativeads.BaseNativeAd;
import com.talralin.ads.nativeads.adapter.NativeCustomEvent;
import com.talralin.gdpr.ADXGDPR;
import com.talralin.util.ADXLogUtil;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.talralin.util.StringHelper;

public class AdManagerNativeAd extends NativeCustomEvent {

    private static final String TAG = AdManagerNativeAd.class.getSimpleName();

    /**
     * Holds one loaded NativeAd and copies of its assets. Only the listener given to the
     * constructor is set; the other stays null, so every callback checks both before calling them.
     */
    public static class AdManagerNativeAdService extends BaseNativeAd {

        private String mMainImageUrl;
        private String mIconImageUrl;
        private String mMediaView;
        private String mTitle;
        private String mText;
        private String mCallToAction;
        /**
         * Boxed so that null can mean the ad has no rating; it stays null when the ad has none,
         * because a fresh service is built for each load.
         */
        private Double mStarRating;
        private String mStore;
        private String mPrice;
        private MediaContent mMediaContent;

        /**
         * Filled only when the ad has an icon and has no setter, so it stays null otherwise.
         */
        private Drawable mIconDrawable;
        private String mAdvertiser;

        /**
         * Assigned only after the asset check passes, so it is null until a valid ad arrives;
         * preCacheImages and destroy both test for that null.
         */
        private NativeAd mNativeAd;

        private CustomEventNativeListener mCustomEventNativeListener;
        private CustomEventListener mCustomEventListener;

        public AdManagerNativeAdService(CustomEventNativeListener customEventNativeListener) {
            mCustomEventNativeListener = customEventNativeListener;
        }

        public AdManagerNativeAdService(CustomEventListener customEventListener) {
            mCustomEventListener = customEventListener;
        }

        private boolean isValidOrientationExtra(Object obj) {
            if (!(obj instanceof Integer)) {
                return false;
            }

            Integer integer = (Integer) obj;
            return (integer == 1
                    || integer == 2
                    || integer == 3);
        }

        private boolean isValidAdChoicesPlacementExtra(Object obj) {
            if (!(obj instanceof Integer)) {
                return false;
            }

            Integer integer = (Integer) obj;
            return (integer == NativeAdOptions.ADCHOICES_TOP_RIGHT
                    || integer == NativeAdOptions.ADCHOICES_TOP_LEFT
                    || integer == NativeAdOptions.ADCHOICES_BOTTOM_RIGHT
                    || integer == NativeAdOptions.ADCHOICES_BOTTOM_LEFT);
        }

        /**
         * Builds an AdLoader for the unit with single-image and muted-video options, registers the
         * load listener and the AdListener, then sends the request. Nothing is returned; the
         * result arrives later through the callbacks below.
         */
        public void loadAd(Context context, String adUnitId, Map<String, Object> extras) {
            ADXLogUtil.logAdapterEvent("AdManager", "Native", "Load");

            AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);

            NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
            // Only one image is requested, which is why the code below reads images.get(0) alone.
            nativeOptionsBuilder.setRequestMultipleImages(false);

            VideoOptions.Builder videoOptions = new VideoOptions.Builder().setStartMuted(true);
            nativeOptionsBuilder.setVideoOptions(videoOptions.build());
            NativeAdOptions adOptions = nativeOptionsBuilder.build();

            AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    // The check runs before mNativeAd is assigned. A rejected ad therefore leaves
                    // mNativeAd null, and only failure is reported for it.
                    if (!isValidNativeAd(nativeAd)) {
                        ADXLogUtil.logAdapterEvent("AdManager", "Native",
                                "Failure, The Google native ad ad is missing one or more required assets, failing request.");
                        if (mCustomEventNativeListener != null) {
                            mCustomEventNativeListener.onNativeAdFailed();
                        }

                        if (mCustomEventListener != null) {
                            mCustomEventListener.onAdError();
                        }

                        return;
                    }

                    // Must be stored before preCacheImages runs, because that method returns early
                    // when mNativeAd is null.
                    mNativeAd = nativeAd;

                    mNativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(@NonNull AdValue adValue) {
                            // getValueMicros is in millionths of the currency unit, so 2500 micros
                            // becomes 0.0025. Multiplying by 1000 gives 2.5, the per-thousand
                            // figure that is logged and passed on as ecpm.
                            double valueMicros = adValue.getValueMicros() / 1000000.0;
                            double value = valueMicros * 1000;
                            if (StringHelper.isSdkLogEnabled()) {
                                ADXLogUtil.d(TAG, "AdManager onPaidEvent - CurrencyCode : " + adValue.getCurrencyCode()
                                        + ", Revenue : " + valueMicros
                                        + ", PrecisionType : " + adValue.getPrecisionType()
                                        + ", ecpm : " + value);
                            }
                            // The qualified this reaches the service's inherited onPaidEvent from
                            // inside the anonymous listener.
                            AdManagerNativeAdService.this.onPaidEvent(value);
                        }
                    });

                    List<NativeAd.Image> images = nativeAd.getImages();
                    List<String> imageUrlsToCache = new ArrayList<>();

                    // If the first image has no URI, the catch logs the exception and the success
                    // path below still runs.
                    try {
                        imageUrlsToCache.add(images.get(0).getUri().toString());

                        if (nativeAd.getIcon() != null) {
                            imageUrlsToCache.add(nativeAd.getIcon().getUri().toString());
                        }
                    } catch (Exception e) {
                        ADXLogUtil.e("AdManager", e);
                    }

                    // Copies the assets into the fields and sends the success notification.
                    preCacheImages(context, imageUrlsToCache);
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    ADXLogUtil.logAdapterEvent("AdManager", "Native", "Click");
                    // Clicks are routed through BaseNativeAd rather than directly to the listener
                    // fields.
                    notifyAdClicked();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    ADXLogUtil.logAdapterEvent("AdManager", "Native", "Failure"
                            + ", " + adError.getCode() + "(" + adError.getMessage() + ")");
                    // SDK load failures are reported to both listener kinds, exactly as the
                    // asset-check failure above is.
                    if (mCustomEventNativeListener != null) {
                        mCustomEventNativeListener.onNativeAdFailed();
                    }

                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdError();
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    ADXLogUtil.logAdapterEvent("AdManager", "Native", "Impression");
                    notifyAdImpressed();
                }
            }).withNativeAdOptions(adOptions).build();

            AdManagerAdRequest.Builder requestBuilder = new AdManagerAdRequest.Builder();
            // The stored GDPR result is used as an ordinal into ADXConsentState, so a value
            // outside the enum's range throws ArrayIndexOutOfBoundsException. Only the denied
            // state adds the bundle that sets AdMob's "npa" flag for non-personalized ads; any
            // other state sends a request with no network extras.
            if (ADXGDPR.ADXConsentState.values()[ADXGdprManager.getResultGDPR(context)]
                    == ADXGDPR.ADXConsentState.ADXConsentStateDenied) {
                Bundle extrasBundle = new Bundle();
                extrasBundle.putString("npa", "1");
                requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extrasBundle);
            }
            // Returns at once; the outcome comes later through the listeners registered above.
            adLoader.loadAd(requestBuilder.build());
        }


        /**
         * Returns without notifying anyone when no valid ad is held. Otherwise it fills the asset
         * fields first, so a listener that reads the getters during onNativeAdLoaded or onAdLoaded
         * sees values.
         */
        private void preCacheImages(final Context context, final List<String> imageUrls) {
            if (mNativeAd == null) {
                return;
            }

            prepareNativeAd(mNativeAd);
            ADXLogUtil.logAdapterEvent("AdManager", "Native", "Success");

            if (mCustomEventNativeListener != null) {
                mCustomEventNativeListener.onNativeAdLoaded(this);
            }

            if (mCustomEventListener != null) {
                mCustomEventListener.onAdLoaded();
            }
        }


        /**
         * The image and icon steps share one try block, so an exception there skips the rest of
         * the icon handling, but the text fields below are still set. Example: with no icon, the
         * icon URL falls back to the main image URL and mIconDrawable stays null.
         */
        private void prepareNativeAd(NativeAd nativeAd) {
            try {
                List<NativeAd.Image> images = nativeAd.getImages();
                setMainImageUrl(images.get(0).getUri().toString());

                if (nativeAd.getIcon() != null) {
                    mIconDrawable = nativeAd.getIcon().getDrawable();
                    setIconImageUrl(nativeAd.getIcon().getUri().toString());
                } else {
                    setIconImageUrl(images.get(0).getUri().toString());
                }
            } catch (Exception e) {
                ADXLogUtil.e("AdManager", e);
            }

            // Headline and call to action are never null here because isValidNativeAd required
            // them. The body may be null.
            setCallToAction(nativeAd.getCallToAction());
            setTitle(nativeAd.getHeadline());
            setText(nativeAd.getBody());

            // Rating, store and price are optional assets and are copied only when present.
            if (nativeAd.getStarRating() != null) {
                setStarRating(nativeAd.getStarRating());
            }

            if (nativeAd.getStore() != null) {
                setStore(nativeAd.getStore());
            }

            if (nativeAd.getPrice() != null) {
                setPrice(nativeAd.getPrice());
            }

            // The media content is kept for callers to hand to a MediaView.
            mMediaContent = nativeAd.getMediaContent();
        }

        @Override
        public void clear(@NonNull View adView) {
            // Drops only the native-ad listener; the CustomEventListener stays attached.
            mCustomEventNativeListener = null;
            mNativeAd.cancelUnconfirmedClick();
        }

        @Override
        public void prepare(@NonNull View adView) {

        }

        @Override
        public void destroy() {
            // Does nothing when no ad was ever accepted.
            if (mNativeAd != null) {
                mNativeAd.destroy();
            }
        }

        /**
         * Required assets are the headline, at least one non-null image, and the call to action;
         * all other assets are optional. The short-circuit order matters: size is checked before
         * get(0), so an empty list returns false instead of throwing.
         */
        private boolean isValidNativeAd(NativeAd nativeAd) {
            return nativeAd.getHeadline() != null
                    && nativeAd.getImages() != null
                    && nativeAd.getImages().size() > 0
                    && nativeAd.getImages().get(0) != null
                    && nativeAd.getCallToAction() != null;
        }

        public String getMainImageUrl() {
            return mMainImageUrl;
        }

        public void setMainImageUrl(String mainImageUrl) {
            mMainImageUrl = mainImageUrl;
        }

        public String getIconImageUrl() {
            return mIconImageUrl;
        }

        public void setIconImageUrl(String iconImageUrl) {
            mIconImageUrl = iconImageUrl;
        }

        public String getMediaView() {
            return mMediaView;
        }

        public void setMediaView(String string) {
            mMediaView = string;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public String getText() {
            return mText;
        }

        public void setText(String text) {
            mText = text;
        }

        public String getCallToAction() {
            return mCallToAction;
        }

        public void setCallToAction(String callToAction) {
            mCallToAction = callToAction;
        }

        public Double getStarRating() {
            return mStarRating;
        }

        public void setStarRating(Double starRating) {
            mStarRating = starRating;
        }

        public String getStore() {
            return mStore;
        }

        public void setStore(String store) {
            mStore = store;
        }

        public String getPrice() {
            return mPrice;
        }

        public void setPrice(String price) {
            mPrice = price;
        }

        public Drawable getIconDrawable() {
            return mIconDrawable;
        }

        public String getAdvertiser() {
            return mAdvertiser;
        }

        public void setAdvertiser(String advertiser) {
            mAdvertiser = advertiser;
        }

        public MediaContent getMediaContent() {
            return mMediaContent;
        }

        /**
         * Null until a valid ad has loaded.
         */
        public NativeAd getNativeAd() {
            return mNativeAd;
        }
    }

    /**
     * A missing or empty "adunit_id" fails immediately through onAdError. Otherwise the service is
     * stored in the inherited mBaseNativeAd before its load begins.
     */
    @Override
    public void loadAd(Context context, Map<String, String> localExtras, CustomEventListener customEventListener) {
        ADXLogUtil.d(TAG, ":::loadAd:::" + localExtras);
        String adunitIdKey = "adunit_id";

        String adUnitId = localExtras.get(adunitIdKey);
        if (TextUtils.isEmpty(adUnitId)) {
            customEventListener.onAdError();
            return;
        }

        AdManagerNativeAdService nativeAdService = new AdManagerNativeAdService(customEventListener);
        mBaseNativeAd = nativeAdService;
        nativeAdService.loadAd(context, adUnitId, null);
    }

    /**
     * Does the same validation as loadAd, but reads the unit from serverExtras and reports through
     * onNativeAdFailed. On success the service is handed back only through onNativeAdLoaded(this).
     */
    @Deprecated
    @Override
    public void loadNativeAd(@NonNull Context context, CustomEventNativeListener customEventNativeListener,
            @NonNull Map<String, Object> localExtras, @NonNull Map<String, String> serverExtras) {
        ADXLogUtil.d(TAG, ":::loadNativeAd:::" + serverExtras);
        String adunitIdKey = "adunit_id";

        String adUnitId = serverExtras.get(adunitIdKey);
        if (TextUtils.isEmpty(adUnitId)) {
            customEventNativeListener.onNativeAdFailed();
            return;
        }

        AdManagerNativeAdService customEventNative = new AdManagerNativeAdService(customEventNativeListener);
        customEventNative.loadAd(context, adUnitId, null);
    }
}
