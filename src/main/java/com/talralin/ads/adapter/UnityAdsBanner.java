/*
 * Wraps a Unity Ads BannerView as a banner custom event. loadAd reads the game id, placement id
 * and eCPM from server extras. If the SDK is not yet initialized, it sends GDPR consent metadata
 * and initializes it, then requestAd creates and loads the banner. Banner callbacks are forwarded
 * to the stored BCustomEventListener, and mIsLoaded lets only the first load outcome of each
 * request through. The host reads the view through getAdView and calls impression to report the
 * paid event; destroy clears the listener and releases the view.
 */
package com.talralin.ads.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.talralin.ads.common.ADXGdprManager;
import com.talralin.ads.common.AdConstants;
import com.talralin.ads.common.BCustomEventListener;
import com.talralin.ads.common.BannerCustomEvent;
import com.talralin.gdpr.ADXGDPR;
import com.talralin.util.ADXLogUtil;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.Map;

import com.talralin.util.ReportHelper;

class UnityAdsBanner extends BannerCustomEvent {
    private static final String TAG = "UnityAdsBanner";

    private String mGameId;
    private String mAdUnitId;
    private BannerView mBannerView;
    private BCustomEventListener mCustomEventListener;
    /**
     * Set through setBannerAdSize and read in toUnityBannerSize when the view is built.
     */
    private AdConstants.BANNER_AD_SIZE mBannerAdSize;
    private Context mContext;

    private double mEcpm;

    /**
     * Reset to false just before each load and set by whichever of the loaded or failed callbacks
     * fires first, so a repeated outcome is not forwarded again.
     */
    private boolean mIsLoaded;

    public UnityAdsBanner() {
    }

    @Override
    public void setBannerAdSize(AdConstants.BANNER_AD_SIZE adSize) {
        mBannerAdSize = adSize;
    }


    private void initGdpr(Context context) {
        final MetaData gdprMetaData = new MetaData(context);

        // The stored GDPR result is used as an index into the consent state enum's declared
        // values.
        ADXGDPR.ADXConsentState adxConsentState = ADXGDPR.ADXConsentState.values()[ADXGdprManager.getResultGDPR(context)];

        // Only the denied state sends consent false; every other state sends true.
        if (adxConsentState == ADXGDPR.ADXConsentState.ADXConsentStateDenied) {
            gdprMetaData.set("gdpr.consent", false);
        } else {
            gdprMetaData.set("gdpr.consent", true);
        }
        // The values are committed before UnityAds.initialize is called in loadAd.
        gdprMetaData.commit();
    }

    /**
     * Request UnityAds Banner ad
     */
    private void requestAd() {
        ADXLogUtil.logAdapterEvent("UnityAds", "Banner", "Load");

        // The view is built with the Context given to loadAd, while SDK initialization uses its
        // application context.
        mBannerView = new BannerView(mContext, mAdUnitId, toUnityBannerSize());
        mBannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerAdView) {
                if (!mIsLoaded) {
                    mIsLoaded = true;
                    ADXLogUtil.logAdapterEvent("UnityAds", "Banner", "Success");

                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
                if (!mIsLoaded) {
                    mIsLoaded = true;
                    // A failure also sets mIsLoaded, so a later onBannerLoaded for the same
                    // request is ignored and the host sees only onAdError.
                    ADXLogUtil.logAdapterEvent("UnityAds", "Banner", "Failure, " + errorInfo.errorCode + "(" + errorInfo.errorMessage + ")");

                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdError();
                    }
                }
            }

            @Override
            public void onBannerClick(BannerView bannerAdView) {
                ADXLogUtil.logAdapterEvent("UnityAds", "Banner", "Click");

                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdClicked();
                }
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerAdView) {
            }

            @Override
            public void onBannerShown(BannerView bannerAdView) {
                // Only onAdImpression is sent here; the paid event with the eCPM comes from
                // impression(), which the host calls.
                ADXLogUtil.logAdapterEvent("UnityAds", "Banner", "Impression");

                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdImpression();
                }
            }
        });

        // The flag is reset after the listener is attached and right before load, so the first
        // outcome callback of this request passes the gate.
        mIsLoaded = false;
        mBannerView.load();
    }

    private UnityBannerSize toUnityBannerSize() {
        UnityBannerSize size;

        // Sizes without a case of their own map to 320x50, the same as AD_SIZE_320x50.
        switch (mBannerAdSize) {
            case AD_SIZE_320x50:
                size = new UnityBannerSize(320, 50);
                break;
            case AD_SIZE_300x250:
                size = new UnityBannerSize(300, 250);
                break;
            case AD_SIZE_728x90:
                size = new UnityBannerSize(728, 90);
                break;
            default:
                size = new UnityBannerSize(320, 50);
                break;
        }

        return size;
    }

    @Override
    public void destroy() {
        ADXLogUtil.d(TAG, ":::destroy:::");

        // The listener is cleared before the view is destroyed, so callbacks during teardown are
        // dropped by the null checks.
        mCustomEventListener = null;
        if (mBannerView != null) {
            mBannerView.removeAllViews();
            mBannerView.destroy();
            mBannerView = null;
        }
    }

    @Override
    public View getAdView() {
        return mBannerView;
    }

    @Override
    public void impression() {
        if (mCustomEventListener != null) {
            mCustomEventListener.onAdImpression();
            // The eCPM is 0.0 on a new instance when the "ecpm" extra was missing or could not be
            // parsed.
            mCustomEventListener.onPaidEvent(mEcpm);
        }
    }

    @Override
    public void loadAd(final Context context, final Map<String, String> serverExtras, final BCustomEventListener customEventListener) {
        ReportHelper.logParams(":::loadAd:::", TAG, serverExtras);

        mCustomEventListener = customEventListener;
        mContext = context;

        mGameId = serverExtras.get("game_id");
        // placement_id wins whenever the key exists, even with an empty value: {placement_id="",
        // zone_id="z"} leaves mAdUnitId empty and fails the check below, while zone_id is used
        // only when placement_id is absent.
        if (serverExtras.containsKey("placement_id")) {
            mAdUnitId = serverExtras.get("placement_id");
        } else if (serverExtras.containsKey("zone_id")) {
            mAdUnitId = serverExtras.get("zone_id");
        }
        // Check ecpm
        try {
            // A missing key yields null, whose parse exception is caught, so loading goes on with
            // the earlier eCPM value.
            mEcpm = Double.parseDouble(serverExtras.get("ecpm"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(mGameId)) {
            Log.d(TAG, "The game id cannot be null.");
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

        // When the SDK is not initialized, requestAd waits for onInitializationComplete; an
        // already initialized SDK requests straight away without resending GDPR metadata.
        if (!UnityAds.isInitialized()) {
            initGdpr(mContext);
            // The SDK is initialized with test mode off, and a failed initialization is reported
            // as a load error.
            UnityAds.initialize(mContext.getApplicationContext(), mGameId, false, new IUnityAdsInitializationListener() {
                @Override
                public void onInitializationComplete() {
                    Log.d(TAG, "onInitializationComplete");

                    requestAd();
                }

                @Override
                public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                    Log.d(TAG, "onInitializationFailed : " + message);

                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdError();
                    }
                }
            });
        } else {
            requestAd();
        }
    }
}
