/*
 * Shows a Tnk banner. loadAd reads the placement id, eCPM, test-mode flag and publisher id from
 * the parameters, and requestAd creates a BannerAdView and starts its load. Using mIsLoaded, the
 * view's listener reports only the first load or error outcome per request, and it forwards every
 * click. The host gets the view from getAdView and calls impression when the banner is shown. That
 * call reports the impression and passes the configured eCPM as the paid event.
 */
package com.talralin.ads.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.talralin.ads.common.AdConstants;
import com.talralin.ads.common.BCustomEventListener;
import com.talralin.ads.common.BannerCustomEvent;
import com.talralin.util.ADXLogUtil;
import com.tnkfactory.ad.AdConfiguration;
import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.AdItem;
import com.tnkfactory.ad.AdListener;
import com.tnkfactory.ad.BannerAdView;

import java.util.Map;

import unnamed.AdLogger;

public class TnkBanner extends BannerCustomEvent {

    private static final String TAG = TnkBanner.class.getSimpleName();

    private AdConstants.BANNER_AD_SIZE mBannerAdSize;
    private Context mContext;
    private BCustomEventListener mCustomEventListener;

    private String mAdUnitId;
    private BannerAdView mBannerAdView;
    /**
     * Parsed from the ecpm parameter and reported unchanged by impression. If the parameter is
     * missing or not a number, it keeps its earlier value, which is zero on a fresh instance.
     */
    private double mEcpm;
    /**
     * Cleared right before each load and set by the first onLoad or onError, so the listener
     * reports only one outcome. For example, onLoad followed by onError yields only onAdLoaded.
     */
    private boolean mIsLoaded;
    private boolean mTestMode;

    private void requestAd() {
        ADXLogUtil.logAdapterEvent("Tnk", "Banner", "Load");

        mBannerAdView = new BannerAdView(mContext, mAdUnitId);
        mBannerAdView.setListener(new AdListener() {
            @Override
            public void onLoad(AdItem adItem) {
                if (!mIsLoaded) {
                    mIsLoaded = true;
                    ADXLogUtil.logAdapterEvent("Tnk", "Banner", "Success");
                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onError(AdItem adItem, AdError adError) {
                if (!mIsLoaded) {
                    mIsLoaded = true;
                    ADXLogUtil.logAdapterEvent("Tnk", "Banner", "Failure, " + adError.getMessage());
                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdError();
                    }
                }
            }

            @Override
            public void onClick(AdItem adItem) {
                ADXLogUtil.logAdapterEvent("Tnk", "Banner", "Click");
                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdClicked();
                }
            }
        });

        // Must be reset before load starts; otherwise a flag left true by an earlier request would
        // suppress this request's load and error callbacks.
        mIsLoaded = false;
        mBannerAdView.load();
    }

    @Override
    public void destroy() {
        ADXLogUtil.d(TAG, ":::destroy:::");
        mCustomEventListener = null;

        if (mBannerAdView != null) {
            // Clears the view's children and drops the reference, so getAdView returns null
            // afterwards.
            mBannerAdView.removeAllViews();
            mBannerAdView = null;
        }
    }

    @Override
    public View getAdView() {
        // Null until requestAd has run, and null again after destroy.
        return mBannerAdView;
    }

    @Override
    public void impression() {
        // The host calls this when the banner is shown. It reports the impression, then the paid
        // event with the eCPM from the parameters.
        ADXLogUtil.logAdapterEvent("Tnk", "Banner", "Impression");
        if (mCustomEventListener != null) {
            mCustomEventListener.onAdImpression();
            mCustomEventListener.onPaidEvent(mEcpm);
        }
    }

    @Override
    public void loadAd(
            Context context,
            Map<String, String> parameters,
            BCustomEventListener bCustomEventListener
    ) {
        AdLogger.logLoadParams(":::loadAd:::", TAG, parameters);

        mCustomEventListener = bCustomEventListener;
        mContext = context;
        mAdUnitId = parameters.get("placement_id");
        try {
            mEcpm = Double.parseDouble(parameters.get("ecpm"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reset on each load so that an earlier load's flag does not carry over. Logging is turned
        // on only when test_mode parses as true in any letter case, and any other value leaves it
        // off.
        mTestMode = false;
        if (parameters.containsKey("test_mode")) {
            mTestMode = Boolean.parseBoolean(parameters.get("test_mode"));
        }
        if (mTestMode) {
            AdConfiguration.enableLogging(true);
        }

        // The publisher id is passed to the SDK only when it is present and non-empty.
        String publisherId = parameters.get("pub_id");
        if (!TextUtils.isEmpty(publisherId)) {
            AdConfiguration.setPublisherId(mContext, publisherId);
        }

        if (TextUtils.isEmpty(mAdUnitId)) {
            Log.d(TAG, "The AdUnitId cannot be null.");
            if (mCustomEventListener != null) {
                mCustomEventListener.onAdError();
            }
        } else {
            if (TextUtils.isEmpty(mAdUnitId)) {
                Log.d(TAG, "The adunit id cannot be null.");
                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdError();
                }
            } else {
                // requestAd runs only with a non-null context, because the banner view is built
                // from it.
                if (mContext != null) {
                    requestAd();
                } else {
                    Log.d(TAG, "Context cannot be null.");
                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdError();
                    }
                }
            }
        }
    }

    @Override
    public void setBannerAdSize(AdConstants.BANNER_AD_SIZE bannerAdSize) {
        mBannerAdSize = bannerAdSize;
    }
}
