/*
 * Adapts Google Mobile Ads native ads to the SDK's custom-event interface. Both entry points read
 * "adunit_id" and "isNativeBanner" from the server extras, fail at once when the unit id is empty,
 * and create an AdMobNativeAdService wired to one kind of listener. The service builds an AdLoader
 * with muted video and a single image, and adds the non-personalized flag when consent is denied.
 * On load it validates the required assets, hooks paid events, copies the assets into its own
 * fields and notifies whichever listener it holds. AdMobAdRenderer later reads those fields and
 * binds the stored Google ad.
 */
package com.talralin.ads.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talralin.ads.common.ADXGdprManager;
import com.talralin.ads.common.CustomEventListener;
import com.talralin.ads.nativeads.BaseNativeAd;
import com.talralin.ads.nativeads.adapter.NativeCustomEvent;
import com.talralin.gdpr.ADXGDPR;
import com.talralin.util.ADXLogUtil;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.talralin.util.StringHelper;

/**
 * loadAd keeps the created service in mBaseNativeAd, while loadNativeAd hands the service to its
 * listener through onNativeAdLoaded only after a successful load.
 */
public class AdMobNativeAd extends NativeCustomEvent {

    private static String TAG = AdMobNativeAd.class.getSimpleName();

    // CustomEventNative implementation

    @Override
    @Deprecated
    public void loadNativeAd(@NonNull final Context context,
                             @NonNull final CustomEventNativeListener customEventNativeListener,
                             @NonNull final Map<String, Object> localExtras,
                             @NonNull final Map<String, String> serverExtras) {

        ADXLogUtil.d(TAG, ":::loadNativeAd:::" + serverExtras);

        // The ad unit id must be a non-empty "adunit_id" server extra; otherwise the load fails
        // below without sending any request.
        String adUnitId = serverExtras.get("adunit_id");

        boolean isNativeBanner = false;

        // Only the exact lowercase string "true" turns banner mode on; for example "True" or "1"
        // leave it false. Banner mode relaxes the asset checks and skips the main image.
        try {
            String isNativeBannerValue = serverExtras.get("isNativeBanner");
            if (!TextUtils.isEmpty(isNativeBannerValue) && isNativeBannerValue.equals("true")) {
                isNativeBanner = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (TextUtils.isEmpty(adUnitId)) {
            customEventNativeListener.onNativeAdFailed();
            return;
        }

        // This service gets only the native-ad listener, so its results arrive through
        // onNativeAdLoaded and onNativeAdFailed.
        final AdMobNativeAdService staticNativeAd =
                new AdMobNativeAdService(customEventNativeListener);

        staticNativeAd.loadAd(context, adUnitId, localExtras, isNativeBanner);
    }

    /**
     * Same parsing and checks as loadNativeAd, but the results are reported through a
     * CustomEventListener.
     */
    @Override
    public void loadAd(Context context, Map<String, String> serverExtras, CustomEventListener customEventListener) {

        ADXLogUtil.d(TAG, ":::loadAd:::" + serverExtras);

        String adUnitId = serverExtras.get("adunit_id");

        boolean isNativeBanner = false;

        try {
            String isNativeBannerValue = serverExtras.get("isNativeBanner");
            if (!TextUtils.isEmpty(isNativeBannerValue) && isNativeBannerValue.equals("true")) {
                isNativeBanner = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (TextUtils.isEmpty(adUnitId)) {
            customEventListener.onAdError();
            return;
        }

        // The service is stored in mBaseNativeAd; this path has no local extras, so null is passed
        // for them.
        mBaseNativeAd = new AdMobNativeAdService(customEventListener);
        ((AdMobNativeAdService) mBaseNativeAd).loadAd(context, adUnitId, null, isNativeBanner);
    }

    /**
     * Holds the asset values copied out of one loaded Google NativeAd for the renderer to read,
     * along with the Google ad itself for binding. The constructor used sets only one of the two
     * listener fields, and every load callback below checks both for null.
     */
    public static class AdMobNativeAdService extends BaseNativeAd {

        private @Nullable
        String mCallToAction;
        private @Nullable
        String mTitle;
        private @Nullable
        String mText;
        private @Nullable
        Drawable mIconDrawable;
        private @Nullable
        String mIconImageUrl;
        private @Nullable
        String mMainImageUrl;
        private @Nullable
        String mMediaView;
        private @Nullable
        Double mStarRating;
        private @Nullable
        String mAdvertiser;
        private @Nullable
        String mStore;
        private @Nullable
        String mPrice;

        /**
         * Set by loadAd before the request is sent; it decides both which assets isValidNativeAd
         * requires and which images prepareNativeAd reads.
         */
        private boolean mIsNativeBanner;
        /**
         * Stays null until an ad passes validation in onNativeAdLoaded.
         */
        private @Nullable
        NativeAd mNativeAd;

        private @Nullable
        MediaContent mMediaContent;

        private @Nullable
        CustomEventListener mCustomEventListener;

        /**
         * Cleared by clear(), after which later load callbacks no longer reach this listener.
         */
        private @Nullable
        CustomEventNativeListener mCustomEventNativeListener;

        public AdMobNativeAdService(@NonNull CustomEventNativeListener
                                            customEventNativeListener) {
            mCustomEventNativeListener = customEventNativeListener;
        }

        public AdMobNativeAdService(@NonNull CustomEventListener
                                            customEventListener) {
            mCustomEventListener = customEventListener;
        }

        public @Nullable
        String getAdvertiser() {
            return mAdvertiser;
        }

        public @Nullable
        String getCallToAction() {
            return mCallToAction;
        }

        public @Nullable
        Drawable getIconDrawable() {
            return mIconDrawable;
        }

        public @Nullable
        String getIconImageUrl() {
            return mIconImageUrl;
        }

        public @Nullable
        String getMainImageUrl() {
            return mMainImageUrl;
        }

        public @Nullable
        MediaContent getMediaContent() {
            return mMediaContent;
        }

        public @Nullable
        String getMediaView() {
            return mMediaView;
        }

        public @Nullable
        NativeAd getNativeAd() {
            return mNativeAd;
        }

        public @Nullable
        String getPrice() {
            return mPrice;
        }

        public @Nullable
        Double getStarRating() {
            return mStarRating;
        }

        public @Nullable
        String getStore() {
            return mStore;
        }

        public @Nullable
        String getText() {
            return mText;
        }

        public @Nullable
        String getTitle() {
            return mTitle;
        }

        public void setAdvertiser(@Nullable String advertiser) {
            mAdvertiser = advertiser;
        }

        public void setCallToAction(@Nullable String callToAction) {
            mCallToAction = callToAction;
        }

        public void setIconImageUrl(@Nullable String iconImageUrl) {
            mIconImageUrl = iconImageUrl;
        }

        public void setMainImageUrl(@Nullable String mainImageUrl) {
            mMainImageUrl = mainImageUrl;
        }

        public void setMediaView(@Nullable String mediaView) {
            mMediaView = mediaView;
        }

        public void setPrice(@Nullable String price) {
            mPrice = price;
        }

        public void setStarRating(@Nullable Double starRating) {
            mStarRating = starRating;
        }

        public void setStore(@Nullable String store) {
            mStore = store;
        }

        public void setText(@Nullable String text) {
            mText = text;
        }

        public void setTitle(@Nullable String title) {
            mTitle = title;
        }


        /*
         * Abstract methods
         */
        @Override
        public void prepare(@NonNull View view) {

        }

        /**
         * Drops the native-ad listener and asks the Google ad to cancel any click not yet
         * confirmed; it expects a loaded ad, because mNativeAd is used here without a check.
         */
        @Override
        public void clear(@NonNull View view) {
            mCustomEventNativeListener = null;
            mNativeAd.cancelUnconfirmedClick();
        }

        /**
         * Does nothing when no ad was loaded.
         */
        @Override
        public void destroy() {
            if (mNativeAd != null) {
                mNativeAd.destroy();
            }
        }

        /*
         * Helper methods
         */
        public void loadAd(final Context context, String adUnitId, final Map<String, Object> localExtras,
                           boolean isNativeBanner) {

            ADXLogUtil.logAdapterEvent("AdMob", "Native", "Load");

            mIsNativeBanner = isNativeBanner;

            // The loader is tied to the given context and ad unit, and the listeners set below run
            // when the request finishes.
            final AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
            NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();

            // Video starts muted, and only one image is requested, which matches prepareNativeAd
            // reading just index 0.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            adOptionsBuilder.setRequestMultipleImages(false);
            adOptionsBuilder.setVideoOptions(videoOptions);

            NativeAdOptions adOptions = adOptionsBuilder.build();

            AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd googleNativeAd) {
                    // An ad lacking required assets is treated as a load failure: both listener
                    // kinds are told, and the ad is not stored.
                    if (!isValidNativeAd(googleNativeAd)) {

                        ADXLogUtil.logAdapterEvent("AdMob", "Native", "Failure, The Google native ad ad is missing one or more required assets, failing request.");

                        if (mCustomEventNativeListener != null) {
                            // The Google native ad ad is missing one or more required assets, failing request.
                            mCustomEventNativeListener.onNativeAdFailed();
                        }

                        if (mCustomEventListener != null) {
                            mCustomEventListener.onAdError();
                        }
                        return;
                    }

                    // Stored only after validation, so getNativeAd stays null for an ad rejected
                    // above.
                    mNativeAd = googleNativeAd;

                    mNativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(@NonNull AdValue adValue) {

                            // Specifies the 3-letter ISO 4217 format currency
                            String currencyUnit = adValue.getCurrencyCode();

                            // revenue
                            double revenueM = (double) adValue.getValueMicros() / 1000000d;
                            // ecpm
                            double eCPM = revenueM * 1000d;

                            // Revenue is the micros divided by one million, and eCPM is that
                            // revenue times 1000; for example, 2500 micros give 0.0025 revenue and
                            // 2.5 eCPM. The line is logged only when SDK logging is on.
                            if (StringHelper.isSdkLogEnabled())
                                ADXLogUtil.d(AdMobNativeAd.TAG, "AdMob onPaidEvent - CurrencyCode : " + currencyUnit + ", Revenue : " + revenueM + ", PrecisionType : " + adValue.getPrecisionType() + ", ecpm : " + eCPM);

                            // The base class receives the eCPM, not the raw revenue.
                            AdMobNativeAdService.this.onPaidEvent(eCPM);
                        }
                    });

                    // The URLs collected here are handed to preCacheImages; the main image is left
                    // out in banner mode.
                    ArrayList<String> imageUrls = new ArrayList<String>();

                    try {

                        if (!mIsNativeBanner) {
                            // Index 0 exists here because, outside banner mode, isValidNativeAd
                            // required a non-empty image list with a non-null first entry.
                            NativeAd.Image mainImage = mNativeAd.getImages().get(0);
                            imageUrls.add(mainImage.getUri().toString());
                        }

                        if (mNativeAd.getIcon() != null) {
                            NativeAd.Image iconImage = mNativeAd.getIcon();
                            imageUrls.add(iconImage.getUri().toString());
                        }

                    } catch (Exception ex) {
                        // A failure while collecting URLs is logged, and loading goes on with
                        // whatever was collected.
                        ADXLogUtil.e("AdMob", ex);
                    }

                    // The only path that reports a successful load.
                    preCacheImages(context, imageUrls);
                }
            }).withAdListener(new AdListener() {

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    ADXLogUtil.logAdapterEvent("AdMob", "Native", "Click");
                    // Clicks and impressions go to the BaseNativeAd notifications, not to the load
                    // listeners.
                    AdMobNativeAdService.this.notifyAdClicked();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);

                    // The error code and message are logged before both listener kinds are told of
                    // the failure.
                    ADXLogUtil.logAdapterEvent("AdMob", "Native", "Failure, " + adError.getCode() + "(" + adError.getMessage() + ")");

                    if (mCustomEventNativeListener != null) {
                        // Ad request failed
                        mCustomEventNativeListener.onNativeAdFailed();
                    }
                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdError();
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    ADXLogUtil.logAdapterEvent("AdMob", "Native", "Impression");
                    AdMobNativeAdService.this.notifyAdImpressed();
                }

            }).withNativeAdOptions(adOptions).build();

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

            // The consent result is used as an ordinal index into ADXConsentState, so it must fall
            // within that enum's range. When consent is denied, the request carries the npa=1
            // network extra, which asks AdMob for non-personalized ads.
            if (ADXGDPR.ADXConsentState.values()[ADXGdprManager.getResultGDPR(context)] == ADXGDPR.ADXConsentState.ADXConsentStateDenied) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }

            // Starts the asynchronous request; its results arrive in the listeners set above.
            adLoader.loadAd(adRequestBuilder.build());
        }

        /**
         * Accepts only Integer objects equal to 1, 2 or 3; any other type or value, including
         * null, gives false.
         */
        private boolean isValidOrientationExtra(Object orientationExtra) {
            if (!(orientationExtra instanceof Integer)) {
                return false;
            }

            Integer orientation = (Integer) orientationExtra;
            return (orientation == 1
                    || orientation == 2
                    || orientation == 3);
        }

        /**
         * Accepts only Integer objects from 0 to 3 inclusive; null or any other type gives false.
         */
        private boolean isValidAdChoicesPlacementExtra(Object adChoicePlacementExtra) {
            if (!(adChoicePlacementExtra instanceof Integer)) {
                return false;
            }

            Integer adChoicePlacement = (Integer) adChoicePlacementExtra;
            return (adChoicePlacement == 0
                    || adChoicePlacement == 1
                    || adChoicePlacement == 3
                    || adChoicePlacement == 2);

        }

        /**
         * Banner mode needs only a headline and a call to action. Full mode also needs a non-empty
         * image list whose first entry is non-null, and the code that later reads index 0 relies
         * on this.
         */
        private boolean isValidNativeAd(final NativeAd nativeAd) {

            return mIsNativeBanner ?
                    ((nativeAd.getHeadline() != null)
                            && (nativeAd.getCallToAction() != null)) :
                    (nativeAd.getHeadline() != null
                            && nativeAd.getImages() != null
                            && nativeAd.getImages().size() > 0
                            && nativeAd.getImages().get(0) != null
                            && nativeAd.getCallToAction() != null);
        }

        /**
         * Copies the ad's assets into this service through prepareNativeAd, then tells whichever
         * listener is set that loading succeeded; if no ad is stored, nothing is reported.
         */
        private void preCacheImages(final Context context, final List<String> imageUrls) {
            if (mNativeAd != null) {
                prepareNativeAd(mNativeAd);


                ADXLogUtil.logAdapterEvent("AdMob", "Native", "Success");

                if (mCustomEventNativeListener != null) {
                    // The service itself is passed to the native-ad listener so the caller can
                    // render it.
                    mCustomEventNativeListener.onNativeAdLoaded(this);
                }

                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdLoaded();
                }
            }
        }

        /**
         * Icon handling depends on the mode: full mode falls back to the main image URL when there
         * is no icon, while banner mode leaves the icon fields unset. Image failures are logged,
         * and the text assets below are still copied.
         */
        private void prepareNativeAd(NativeAd googleNativeAd) {
            try {
                if (!mIsNativeBanner) {
                    List<NativeAd.Image> mainImages = googleNativeAd.getImages();
                    setMainImageUrl(mainImages.get(0).getUri().toString());

                    if (googleNativeAd.getIcon() != null) {
                        NativeAd.Image iconImage = googleNativeAd.getIcon();
                        // Keeping the drawable lets the renderer show the icon without loading its
                        // URL.
                        mIconDrawable = iconImage.getDrawable();
                        setIconImageUrl(iconImage.getUri().toString());
                    } else {
                        // No icon provided: fall back to the main image
                        setIconImageUrl(mainImages.get(0).getUri().toString());
                    }
                } else {
                    if (googleNativeAd.getIcon() != null) {
                        NativeAd.Image iconImage = googleNativeAd.getIcon();
                        mIconDrawable = iconImage.getDrawable();
                        setIconImageUrl(iconImage.getUri().toString());
                    }
                }
            } catch (Exception ex) {
                ADXLogUtil.e("AdMob", ex);
            }


            // The headline and call to action are non-null here because validation required them;
            // the body may be null.
            setCallToAction(googleNativeAd.getCallToAction());
            setTitle(googleNativeAd.getHeadline());
            setText(googleNativeAd.getBody());

            // Optional assets are copied only when present, so otherwise their fields stay null
            // and the renderer receives null.
            if (googleNativeAd.getStarRating() != null) {
                setStarRating(googleNativeAd.getStarRating());
            }

            if (googleNativeAd.getStore() != null) {
                setStore(googleNativeAd.getStore());
            }

            if (googleNativeAd.getPrice() != null) {
                setPrice(googleNativeAd.getPrice());
            }

            mMediaContent = googleNativeAd.getMediaContent();
        }
    }
}
