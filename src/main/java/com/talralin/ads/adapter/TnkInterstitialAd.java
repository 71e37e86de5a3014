/*
 * Adapts the SDK's interstitial ad to the mediation layer's IntersCustomEvent contract. loadAd
 * checks the context and reads the publisher id, placement id, eCPM and test flag from the extras.
 * It then calls requestAd, which builds an InterstitialAdItem whose callbacks forward load, error,
 * impression, click and close events to the stored listener. show displays the ad only when the
 * SDK reports it as loaded. destroy detaches both the SDK listener and the mediation listener, so
 * later callbacks are dropped.
 */
package com.talralin.ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talralin.ads.common.ICustomEventListener;
import com.talralin.ads.common.IntersCustomEvent;
import com.talralin.util.ADXLogUtil;
import com.tnkfactory.ad.AdConfiguration;
import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.AdItem;
import com.tnkfactory.ad.AdListener;
import com.tnkfactory.ad.InterstitialAdItem;

import java.util.Map;

import unnamed.AdLogger;

public class TnkInterstitialAd extends IntersCustomEvent {
    private static final String TAG = "TnkInterstitialAd";
    /**
     * Set on each loadAd and cleared by destroy. Every callback checks it for null, so events that
     * arrive after destroy are ignored.
     */
    private ICustomEventListener mCustomEventListener;

    private Activity mActivity;
    private InterstitialAdItem mInterstitialAd;
    private String mAdUnitId;
    private boolean mTestMode;
    /**
     * Reported as the paid value on each impression. It keeps its previous value (0.0 on a fresh
     * instance) when the ecpm extra is missing or not a number.
     */
    private double mEcpm;

    private void requestAd() {
        ADXLogUtil.logAdapterEvent("Tnk", "InterstitialAd", "Load");

        // Each load builds a new item that replaces any earlier one, so show and destroy act only
        // on the most recent request.
        mInterstitialAd = new InterstitialAdItem(mActivity, mAdUnitId, new AdListener() {
            @Override
            public void onError(AdItem ad, AdError error) {
                ADXLogUtil.logAdapterEvent("Tnk", "InterstitialAd", "Failure, " + error.getMessage());
                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdError();
                }
            }

            @Override
            public void onLoad(AdItem ad) {
                ADXLogUtil.logAdapterEvent("Tnk", "InterstitialAd", "Success");
                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdLoaded();
                }
            }

            @Override
            public void onShow(AdItem ad) {
                ADXLogUtil.logAdapterEvent("Tnk", "InterstitialAd", "Impression");
                if (mCustomEventListener != null) {
                    // An impression also reports revenue, using the eCPM parsed in loadAd.
                    mCustomEventListener.onAdImpression();
                    mCustomEventListener.onPaidEvent(mEcpm);
                }
            }

            @Override
            public void onClick(AdItem ad) {
                ADXLogUtil.logAdapterEvent("Tnk", "InterstitialAd", "Click");
                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdClicked();
                }

            }

            @Override
            public void onClose(AdItem ad, int i) {
                ADXLogUtil.logAdapterEvent("Tnk", "InterstitialAd", "Closed");
                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdClosed();
                }
            }
        });
        mInterstitialAd.load();
    }

    @Override
    public void destroy() {
        ADXLogUtil.d(TAG, ":::destroy:::");
        // The listener is cleared before the item is released, so nothing is forwarded while the
        // item is torn down.
        mCustomEventListener = null;

        if (mInterstitialAd != null) {
            mInterstitialAd.setListener(null);
            mInterstitialAd = null;
        }
    }

    @Override
    public void loadAd(Context context, Map<String, String> extras, ICustomEventListener customEventListener) {
        AdLogger.log(":::loadAd:::", TAG, extras);
        this.mCustomEventListener = customEventListener;

        // Each early exit reports onAdError instead of throwing, so the caller still gets a
        // failure callback.
        if (context == null) {
            Log.d(TAG, "Activity cannot be null.");
            if (mCustomEventListener != null) {
                mCustomEventListener.onAdError();
            }
            return;
        }

        // The SDK item is constructed with an Activity, so an application context is refused here.
        if (!(context instanceof Activity)) {
            Log.d(TAG, "An Activity Context is required.");
            if (mCustomEventListener != null) {
                mCustomEventListener.onAdError();
            }
            return;
        }

        mActivity = (Activity) context;

        String publisherId = extras.get("pub_id");
        // The publisher id is applied globally through AdConfiguration only when present. An empty
        // value leaves any earlier setting in place.
        if (!TextUtils.isEmpty(publisherId)) {
            AdConfiguration.setPublisherId(context, publisherId);
        }

        mAdUnitId = extras.get("placement_id");

        try {
            // A null extra makes parseDouble throw NullPointerException, and a malformed string
            // throws NumberFormatException. Both are caught, so loading continues with the old
            // eCPM.
            mEcpm = Double.parseDouble(extras.get("ecpm"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reset on every load so that an earlier test flag does not carry over. Only a value that
        // parseBoolean reads as true, ignoring case, turns on SDK logging.
        mTestMode = false;
        if (extras.containsKey("test_mode")) {
            mTestMode = Boolean.parseBoolean(extras.get("test_mode"));
        }
        if (mTestMode) {
            AdConfiguration.enableLogging(true);
        }

        if (!TextUtils.isEmpty(mAdUnitId)) {
            requestAd();
        } else {
            Log.d(TAG, "The AdUnitId cannot be null.");
            if (mCustomEventListener != null) {
                mCustomEventListener.onAdError();
            }
        }
    }

    @Override
    public void show() {
        ADXLogUtil.d(TAG, ":::show:::");
        // A null item (never loaded, or destroyed) and an item that is still loading both report
        // onAdFailedToShow instead of calling the SDK.
        if (mInterstitialAd == null || !mInterstitialAd.isLoaded()) {
            ADXLogUtil.d(TAG, "Interstitial ad wasn't loaded yet.");
            ADXLogUtil.logAdapterEvent("Tnk", "InterstitialAd", "FailedToShow");
            if (mCustomEventListener != null) {
                mCustomEventListener.onAdFailedToShow();
            }
            return;
        }

        mInterstitialAd.show();
    }
}
