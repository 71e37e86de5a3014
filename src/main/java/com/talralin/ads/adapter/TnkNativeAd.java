/*
 * Loads native ads through the SDK's NativeAdItem and wraps each one in TnkNativeAdService, a
 * BaseNativeAd that the renderer later binds to views. Both entry points check that a view binder
 * is registered, apply the publisher id and test flag from the extras, require a placement id, and
 * then start the load on a new service. loadAd reports through CustomEventListener, passes the
 * parsed eCPM and keeps the service in mBaseNativeAd. The deprecated loadNativeAd reports through
 * CustomEventNativeListener and passes no eCPM. SDK callbacks are forwarded to whichever listener
 * the service was built with.
 */
package com.talralin.ads.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.talralin.ads.common.CustomEventListener;
import com.talralin.ads.nativeads.AdxNativeAdFactory;
import com.talralin.ads.nativeads.BaseNativeAd;
import com.talralin.ads.nativeads.adapter.NativeCustomEvent;
import com.talralin.util.ADXLogUtil;
import com.tnkfactory.ad.AdConfiguration;
import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.AdItem;
import com.tnkfactory.ad.AdListener;
import com.tnkfactory.ad.NativeAdItem;

import java.util.Map;

import unnamed.AdLogger;

public class TnkNativeAd extends NativeCustomEvent {
    private String TAG = "TnkNativeAd";

    /**
     * Holds the SDK item and the listener for one load. After a successful load, the renderer
     * reads the item back through getNativeAdItem.
     */
    static class TnkNativeAdService extends BaseNativeAd {
        private Context mContext;
        /**
         * Exactly one of the two listeners is set, depending on which constructor was used. Each
         * callback tests both for null and notifies whichever one is present.
         */
        private CustomEventNativeListener mCustomEventNativeListener;
        private CustomEventListener mCustomEventListener;
        private String mAdUnitId;
        private NativeAdItem mNativeAdItem;
        /**
         * Stays 0.0 when the service is built through the constructor without eCPM, so its
         * impressions report a paid value of zero.
         */
        private double mEcpm;

        @Override
        public void destroy() {
        }

        public TnkNativeAdService(Context context, CustomEventNativeListener customEventNativeListener, String adUnitId) {
            mContext = context;
            mCustomEventNativeListener = customEventNativeListener;
            mAdUnitId = adUnitId;
        }

        public TnkNativeAdService(Context context, CustomEventListener customEventListener, String adUnitId, double ecpm) {
            mContext = context;
            mCustomEventListener = customEventListener;
            mAdUnitId = adUnitId;
            mEcpm = ecpm;
        }

        public NativeAdItem getNativeAdItem() {
            return mNativeAdItem;
        }

        private void load() {
            ADXLogUtil.logAdapterEvent("Tnk", "Native", "Load");
            // A new item replaces any previous one. The listener is set before load() is called,
            // so the load result is delivered to it.
            mNativeAdItem = new NativeAdItem(mContext, mAdUnitId);
            mNativeAdItem.setListener(new AdListener() {
                @Override
                public void onError(AdItem ad, AdError error) {
                    ADXLogUtil.logAdapterEvent("Tnk", "Native", "Failure, " + error.getMessage());
                    if (mCustomEventNativeListener != null) {
                        mCustomEventNativeListener.onNativeAdFailed();
                    }
                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdError();
                    }
                }

                @Override
                public void onLoad(AdItem ad) {
                    ADXLogUtil.logAdapterEvent("Tnk", "Native", "Success");
                    // onLoad counts as success only when the item also reports isLoaded. A null or
                    // unloaded item produces the same failure callbacks as onError.
                    if (ad != null && ad.isLoaded()) {
                        if (mCustomEventNativeListener != null) {
                            // The service itself is handed to the native listener, so the caller
                            // receives something it can render.
                            mCustomEventNativeListener.onNativeAdLoaded(TnkNativeAdService.this);
                        }
                        if (mCustomEventListener != null) {
                            mCustomEventListener.onAdLoaded();
                        }
                    } else {
                        if (mCustomEventNativeListener != null) {
                            mCustomEventNativeListener.onNativeAdFailed();
                        }
                        if (mCustomEventListener != null) {
                            mCustomEventListener.onAdError();
                        }
                    }
                }

                @Override
                public void onShow(AdItem ad) {
                    ADXLogUtil.logAdapterEvent("Tnk", "Native", "Impression");
                    // Impressions and clicks go through the notify methods inherited from
                    // BaseNativeAd rather than through the listeners. The impression also reports
                    // the eCPM as the paid value.
                    notifyAdImpressed();
                    TnkNativeAdService.this.onPaidEvent(mEcpm);
                }

                @Override
                public void onClick(AdItem ad) {
                    ADXLogUtil.logAdapterEvent("Tnk", "Native", "Click");
                    notifyAdClicked();
                }
            });
            mNativeAdItem.load();
        }

        @Override
        public void prepare(@NonNull View view) {
        }

        @Override
        public void clear(@NonNull View view) {
        }
    }

    @Override
    public void loadAd(Context context, Map<String, String> extras, CustomEventListener customEventListener) {
        AdLogger.log(":::loadAd:::", TAG, extras);

        // With no view binder registered for this unit, the load fails before any SDK work is
        // done.
        if (AdxNativeAdFactory.getAdxViewBinder(mAdxUnitId) == null) {
            customEventListener.onAdError();
            return;
        }

        String publisherId = extras.get("pub_id");
        if (!TextUtils.isEmpty(publisherId)) {
            AdConfiguration.setPublisherId(context, publisherId);
        }

        String placementId = extras.get("placement_id");
        // The publisher id has already been applied at this point, so it stays set even when the
        // missing placement id then fails the load.
        if (TextUtils.isEmpty(placementId)) {
            Log.d(TAG, "The AdUnitId cannot be null.");
            customEventListener.onAdError();
            return;
        }

        boolean isTestMode = false;
        if (extras.containsKey("test_mode")) {
            isTestMode = Boolean.parseBoolean(extras.get("test_mode"));
        }

        if (isTestMode) {
            AdConfiguration.enableLogging(true);
        }

        // Defaults to 0.0. A missing or non-numeric ecpm extra throws inside the try, which is
        // caught, so the default is kept.
        double ecpm = 0.0;
        try {
            ecpm = Double.parseDouble(extras.get("ecpm"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        TnkNativeAdService tnkNativeAdService = new TnkNativeAdService(context, customEventListener, placementId, ecpm);
        // Kept in the inherited mBaseNativeAd. The deprecated path does not set this field.
        mBaseNativeAd = tnkNativeAdService;
        tnkNativeAdService.load();
    }

    @Override
    @Deprecated
    public void loadNativeAd(@NonNull Context context,
                             @NonNull CustomEventNativeListener customEventNativeListener,
                             @NonNull Map<String, Object> serverExtras,
                             @NonNull Map<String, String> extras) {
        ADXLogUtil.d(TAG, ":::loadNativeAd:::" + extras);

        // Here the unit id for the binder lookup comes from serverExtras under AdUnitId, not from
        // the inherited unit id. A value that is not a String would throw ClassCastException on
        // this cast.
        if (AdxNativeAdFactory.getAdxViewBinder((String) serverExtras.get("AdUnitId")) == null) {
            customEventNativeListener.onNativeAdFailed();
            return;
        }

        String publisherId = extras.get("pub_id");
        if (!TextUtils.isEmpty(publisherId)) {
            AdConfiguration.setPublisherId(context, publisherId);
        }

        String placementId = extras.get("placement_id");
        if (TextUtils.isEmpty(placementId)) {
            Log.d(TAG, "The AdUnitId cannot be null.");
            customEventNativeListener.onNativeAdFailed();
            return;
        }

        boolean isTestMode = false;
        if (extras.containsKey("test_mode")) {
            isTestMode = Boolean.parseBoolean(extras.get("test_mode"));
        }
        if (isTestMode) {
            AdConfiguration.enableLogging(true);
        }

        // Uses the listener-only constructor, so no eCPM is passed and the service is not stored
        // in mBaseNativeAd.
        TnkNativeAdService tnkNativeAdService = new TnkNativeAdService(context, customEventNativeListener, placementId);
        tnkNativeAdService.load();
    }
}
