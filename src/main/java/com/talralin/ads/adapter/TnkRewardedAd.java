/*
 * Adapts the Tnk interstitial ad item to the rewarded custom-event contract. loadAd checks the
 * context and server extras, then sets the publisher id, eCPM and logging. requestAd then builds
 * and loads the ad item, and its listener forwards each SDK callback to the stored
 * RCustomEventListener. show only displays the ad after a successful load and otherwise reports a
 * failed show. The callbacks read fields that loadAd fills in, so loadAd must run before requestAd
 * and show.
 */
package com.talralin.ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talralin.ads.common.RCustomEventListener;
import com.talralin.ads.common.RewardedCustomEvent;
import com.talralin.util.ADXLogUtil;
import com.tnkfactory.ad.AdConfiguration;
import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.AdItem;
import com.tnkfactory.ad.AdListener;
import com.tnkfactory.ad.InterstitialAdItem;

import java.util.Map;

import com.talralin.util.LogHelper;
import com.talralin.util.ReportHelper;

public class TnkRewardedAd extends RewardedCustomEvent {
    private static final String TAG = "TnkRewardedAd";

    /**
     * Set at the start of loadAd; every callback and failure path checks it for null before
     * notifying.
     */
    private RCustomEventListener mCustomEventListener;

    private Activity mActivity;

    private String mAdUnitId;
    private InterstitialAdItem mRewardedAd;

    private boolean mTestMode;

    /**
     * Reported through onPaidEvent on each show; it keeps its previous value (0.0 on a new
     * instance) when parsing the "ecpm" extra fails.
     */
    private double mEcpm;

    private void requestAd() {
        ADXLogUtil.logAdapterEvent("Tnk", "RewardedAd", "Load");

        // A new item replaces any earlier one on every request; the anonymous listener reads the
        // adapter's fields when a callback fires, so it sees the current listener and eCPM.
        mRewardedAd = new InterstitialAdItem(mActivity, mAdUnitId, new AdListener() {
            @Override
            public void onShow(AdItem adItem) {
                ADXLogUtil.logAdapterEvent("Tnk", "RewardedAd", "Impression");

                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdImpression();
                    // Impression and paid event are reported together, using the eCPM parsed in
                    // loadAd.
                    mCustomEventListener.onPaidEvent(mEcpm);
                }
            }

            @Override
            public void onClose(AdItem adItem, int arg) {
                ADXLogUtil.logAdapterEvent("Tnk", "RewardedAd", "Closed");

                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdClosed();
                }
            }

            @Override
            public void onClick(AdItem adItem) {
                ADXLogUtil.logAdapterEvent("Tnk", "RewardedAd", "Click");

                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdClicked();
                }
            }

            @Override
            public void onLoad(AdItem adItem) {
                ADXLogUtil.logAdapterEvent("Tnk", "RewardedAd", "Success");

                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdLoaded();
                }
            }

            @Override
            public void onError(AdItem adItem, AdError adError) {
                ADXLogUtil.logAdapterEvent("Tnk", "RewardedAd", "Failure, " + adError.getMessage());

                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdError();
                }
            }

            @Override
            public void onVideoCompletion(AdItem adItem, int playMetric) {
                LogHelper.logDebugWithCount(playMetric, "onVideoCompletion : ", TAG);
                // Only play results at or above VIDEO_VERIFY_SUCCESS_SELF grant the reward; lower
                // values are logged and otherwise ignored.
                if (playMetric >= AdListener.VIDEO_VERIFY_SUCCESS_SELF) {
                    ADXLogUtil.logAdapterEvent("Tnk", "RewardedAd", "Reward");
                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdRewarded();
                    }
                }
            }
        });

        // Loading is asynchronous, and the outcome arrives through onLoad or onError above.
        mRewardedAd.load();
    }

    @Override
    public void destroy() {
        ADXLogUtil.d(TAG, ":::destroy:::");

        // Detaching the SDK listener stops later SDK callbacks from reaching the custom-event
        // listener; mCustomEventListener itself is kept.
        if (mRewardedAd != null) {
            mRewardedAd.setListener(null);
            mRewardedAd = null;
        }
    }

    @Override
    public void loadAd(Context context, Map<String, String> serverExtras, final RCustomEventListener customEventListener) {
        ReportHelper.logParams(":::loadAd:::", TAG, serverExtras);

        mCustomEventListener = customEventListener;

        // Each validation failure reports onAdError and returns before any ad request is made.
        if (context == null) {
            Log.d(TAG, "Context cannot be null.");
            if (mCustomEventListener != null) {
                mCustomEventListener.onAdError();
            }
            return;
        }

        // The Tnk ad item is constructed with an Activity, so a plain Context such as the
        // application context is rejected.
        if (!(context instanceof Activity)) {
            Log.d(TAG, "An Activity Context is required.");
            if (mCustomEventListener != null) {
                mCustomEventListener.onAdError();
            }
            return;
        }

        mActivity = (Activity) context;

        final String publisherAppId = serverExtras.get("pub_id");
        // The publisher id is only applied when it is present; an absent or empty value leaves the
        // SDK configuration unchanged.
        if (!TextUtils.isEmpty(publisherAppId)) {
            AdConfiguration.setPublisherId(context, publisherAppId);
        }

        mAdUnitId = serverExtras.get("placement_id");

        // Check ecpm
        try {
            // A missing "ecpm" key passes null, which Double.parseDouble rejects with an exception
            // caught here, so the load continues.
            mEcpm = Double.parseDouble(serverExtras.get("ecpm"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Test mode defaults to false and in this class only switches on SDK logging.
        mTestMode = false;
        if (serverExtras.containsKey("test_mode")) {
            mTestMode = Boolean.parseBoolean(serverExtras.get("test_mode"));
        }

        if (mTestMode) {
            AdConfiguration.enableLogging(true);
        }

        // The placement id is checked after configuration, so the publisher id and logging
        // settings are applied even when this check fails.
        if (TextUtils.isEmpty(mAdUnitId)) {
            Log.d(TAG, "The AdUnitId cannot be null.");
            if (mCustomEventListener != null) {
                mCustomEventListener.onAdError();
            }
            return;
        }

        requestAd();
    }

    @Override
    public void show() {
        ADXLogUtil.d(TAG, ":::show:::");

        // isLoaded covers calls made before onLoad, and the null check covers calls made after
        // destroy cleared the item; both cases report onAdFailedToShow instead.
        if (mRewardedAd != null && mRewardedAd.isLoaded()) {
            mRewardedAd.show();
        } else {
            ADXLogUtil.d(TAG, "The rewarded ad wasn't loaded yet.");
            ADXLogUtil.logAdapterEvent("Tnk", "RewardedAd", "FailedToShow");

            if (mCustomEventListener != null) {
                mCustomEventListener.onAdFailedToShow();
            }
        }
    }
}
