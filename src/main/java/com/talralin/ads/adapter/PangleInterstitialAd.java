/*
 * Loads and shows a Pangle interstitial, first initializing the Pangle SDK if it has not yet
 * initialized successfully. loadAd checks the Activity context, app id and placement id and reads
 * a configured eCPM. It then calls requestAd either directly or from the init success callback.
 * requestAd stores the loaded ad and reports onAdLoaded, and show attaches interaction callbacks
 * and displays the ad on the saved Activity. At each impression, the paid event carries the eCPM
 * from the parameters rather than a value reported by the network.
 */
package com.talralin.ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talralin.ads.common.ICustomEventListener;
import com.talralin.ads.common.IntersCustomEvent;
import com.talralin.ads.mediation.MediationSDK;
import com.talralin.util.ADXLogUtil;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;

import java.util.Map;

import unnamed.AdLogger;

public class PangleInterstitialAd extends IntersCustomEvent {

    private static final String TAG = PangleInterstitialAd.class.getSimpleName();

    private Activity mActivity;
    private ICustomEventListener mCustomEventListener;

    private String mAppId;
    private String mAdUnitId;
    /**
     * Taken from the ecpm parameter. If that is missing or not a number, it keeps its earlier
     * value, which is zero on a fresh instance.
     */
    private double mEcpm;
    private PAGInterstitialAd mInterstitialAd;

    /**
     * Configures the SDK with the app id from loadAd. SDK debug logs are on only when the
     * mediation configuration enables SDK logging. mAppId must be set first, and loadAd ensures
     * this before calling init.
     */
    private PAGConfig buildConfig() {
        return new PAGConfig.Builder()
                .appId(mAppId)
                .useTextureView(false)
                .debugLog(MediationSDK.getInstance().getConfiguration().isSdkLog())
                .supportMultiProcess(true)
                .build();
    }

    private void requestAd() {
        ADXLogUtil.logAdapterEvent("Pangle", "InterstitialAd", "Load");

        PAGInterstitialRequest request = new PAGInterstitialRequest();
        // Loads by placement id with a default request; the result arrives on the listener below.
        PAGInterstitialAd.loadAd(mAdUnitId, request, new PAGInterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(final PAGInterstitialAd interstitialAd) {
                ADXLogUtil.logAdapterEvent("Pangle", "InterstitialAd", "Success");
                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdLoaded();
                }
                // Kept so that show can display the ad; destroy only drops this reference.
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onError(final int code, final String message) {
                ADXLogUtil.logAdapterEvent("Pangle", "InterstitialAd", "Failure, " + code + "(" + message + ")");
                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdError();
                }
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        ADXLogUtil.d(TAG, ":::destroy:::");
        mCustomEventListener = null;

        // Only drops the reference, so a later show takes the not-ready branch.
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
    }

    @Override
    public void loadAd(
            Context context,
            Map<String, String> parameters,
            ICustomEventListener iCustomEventListener
    ) {
        AdLogger.logLoadParams(":::loadAd:::", TAG, parameters);

        // Set first so that every validation failure below reaches this listener.
        mCustomEventListener = iCustomEventListener;

        if (context == null) {
            Log.d(TAG, "Activity cannot be null.");
            if (mCustomEventListener != null) {
                mCustomEventListener.onAdError();
            }
        } else if (!(context instanceof Activity)) {
            Log.d(TAG, "An Activity Context is required.");
            if (mCustomEventListener != null) {
                mCustomEventListener.onAdError();
            }
        } else {
            mActivity = (Activity) context;
            mAppId = parameters.get("app_id");
            mAdUnitId = parameters.get("placement_id");

            // parseDouble throws for a missing key (null) as well as for text such as "abc". Both
            // cases are caught, so a bad eCPM never stops the load.
            try {
                mEcpm = Double.parseDouble(parameters.get("ecpm"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The app id is checked before the placement id because initialization needs it. A
            // missing value for either one ends the load with onAdError.
            if (TextUtils.isEmpty(mAppId)) {
                Log.d(TAG, "The AppId cannot be null.");
                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdError();
                }
            } else if (TextUtils.isEmpty(mAdUnitId)) {
                Log.d(TAG, "The AdUnitId cannot be null.");
                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdError();
                }
            } else {
                // Initialization runs only until it has succeeded once, and later loads go
                // straight to requestAd. A failed init reports onAdError and makes no request.
                if (!PAGSdk.isInitSuccess()) {
                    PAGSdk.init(context, buildConfig(), new PAGSdk.PAGInitCallback() {
                        @Override
                        public void success() {
                            Log.i(TAG, "Pangle SDK initialization is completed.");

                            requestAd();
                        }

                        @Override
                        public void fail(final int code, final String message) {
                            Log.i(TAG, "Pangle SDK failed to initialize. (" + code + ", " + message + ")");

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
    }

    @Override
    public void show() {
        if (mInterstitialAd != null) {
            // The callbacks are attached just before showing, so they follow this ad's display.
            mInterstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
                @Override
                public void onAdShowed() {
                    ADXLogUtil.logAdapterEvent("Pangle", "InterstitialAd", "Impression");
                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdImpression();
                        // The paid event carries the configured eCPM; for example, ecpm=3.5
                        // reports 3.5 on each impression.
                        mCustomEventListener.onPaidEvent(mEcpm);
                    }
                }

                @Override
                public void onAdClicked() {
                    ADXLogUtil.logAdapterEvent("Pangle", "InterstitialAd", "Click");
                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdClicked();
                    }
                }

                @Override
                public void onAdDismissed() {
                    ADXLogUtil.logAdapterEvent("Pangle", "InterstitialAd", "Closed");
                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdClosed();
                    }
                }
            });
            mInterstitialAd.show(mActivity);
        } else {
            // Reached when no load has succeeded yet, or after destroy.
            Log.d(TAG, "Interstitial ad not ready.");
            ADXLogUtil.logAdapterEvent("Pangle", "InterstitialAd", "FailedToShow");
            if (mCustomEventListener != null) {
                mCustomEventListener.onAdFailedToShow();
            }
        }
    }
}
