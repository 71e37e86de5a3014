/*
 * Loads an AppLovin MAX native ad into a bound template view and shows it full-screen inside a
 * translucent dialog, so it acts as an interstitial. loadAd checks the Activity context and the ad
 * unit id. requestAd then builds a fresh loader, and its listener stores the loaded ad, its view
 * and a new dialog before reporting onAdLoaded. show attaches impression and dismiss listeners to
 * that dialog and opens it, and the dialog's onCreate places the stored ad view into its layout.
 * Revenue, click and failure callbacks go to the shared listener, which destroy clears along with
 * the loader and the retained ad.
 */
package com.talralin.ads.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.talralin.ads.ADXSdk;
import com.talralin.ads.common.ICustomEventListener;
import com.talralin.ads.common.IntersCustomEvent;
import com.talralin.library.standard.R;
import com.talralin.util.ADXLogUtil;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import java.util.Map;

import unnamed.AdLogger;
import com.talralin.util.StringHelper;

public class AppLovinNativeInterstitialAd extends IntersCustomEvent {

    private static final String TAG = "AdMobNativeInterstitialAd";

    /**
     * Activity from the last valid loadAd call. The loader, the template view and the dialog are
     * all built from it, so it must be set before requestAd runs.
     */
    private Activity mActivity;
    /**
     * Receives the load, show, click and revenue callbacks. It is set on each loadAd and nulled by
     * destroy, which silences late callbacks, so every call site checks it for null.
     */
    private ICustomEventListener mCustomEventListener;

    private String mAdUnitId;
    /**
     * Created anew by each requestAd. It is needed later to destroy the retained ad, so destroy
     * releases the ad through it before destroying the loader itself.
     */
    private MaxNativeAdLoader mNativeAdLoader;
    private MaxAd mNativeAd;
    /**
     * View handed back with the loaded ad; the dialog's onCreate moves it into its container when
     * the dialog is first shown.
     */
    private MaxNativeAdView mNativeAdView;
    /**
     * Built only after a successful load, so it stays null until then.
     */
    private AppLovinInterstitialDialog mDialog;

    /**
     * Binds the template layout's headline, body, icon, media, options and call-to-action ids, so
     * the loader can fill a view of that layout with the ad's assets.
     */
    private MaxNativeAdView createNativeAdView() {
        final MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.applovin_native_template)
                .setTitleTextViewId(R.id.ad_headline)
                .setBodyTextViewId(R.id.ad_body)
                .setIconImageViewId(R.id.ad_icon)
                .setMediaContentViewGroupId(R.id.ad_media)
                .setOptionsContentViewGroupId(R.id.ad_options)
                .setCallToActionButtonId(R.id.ad_cta)
                .build();

        return new MaxNativeAdView(binder, mActivity);
    }

    private void requestAd() {
        ADXLogUtil.logAdapterEvent("AppLovin", "NativeInterstitialAd", "Load");

        // A new loader per request ties the listener below to this request's ad unit and Activity.
        mNativeAdLoader = new MaxNativeAdLoader(mAdUnitId, mActivity);
        mNativeAdLoader.setExtraParameter("disable_auto_retries", "true"); //AppLovin automatic load retries OFF
        mNativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                ADXLogUtil.logAdapterEvent("AppLovin", "NativeInterstitialAd", "Success");

                // Cleanup any pre-existing native ad to prevent memory leaks.
                if (mNativeAd != null) {
                    mNativeAdLoader.destroy(mNativeAd);
                }

                // Save ad for cleanup.
                mNativeAd = ad;

                mNativeAdView = nativeAdView;
                // A fresh dialog per load means its onCreate, which runs on the first show, picks
                // up the view saved just above rather than a view from an earlier load.
                mDialog = new AppLovinInterstitialDialog(mActivity);
                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdLoaded();
                }
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // Native ad load failed.
                ADXLogUtil.logAdapterEvent("AppLovin", "NativeInterstitialAd", "Failure, " + error.getCode() + "(" + error.getMessage() + ")");
                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdError();
                }
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdClicked();
                }
                ADXLogUtil.logAdapterEvent("AppLovin", "NativeInterstitialAd", "Click");
            }
        });

        mNativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(final MaxAd ad) {
                // The revenue is multiplied by 1000 to give a per-thousand figure before it is
                // passed on; for example 0.0025 becomes 2.5.
                final double revenue = ad.getRevenue();
                final double ecpm = revenue * 1000;
                if (StringHelper.isSdkLogEnabled()) {
                    ADXLogUtil.d(TAG, "AppLovin onAdRevenuePaid - " + ad);
                    ADXLogUtil.d(TAG, "AppLovin onAdRevenuePaid - Revenue : " + revenue + ", RevenuePrecision : " + ad.getRevenuePrecision() + ", ecpm : " + ecpm);
                }
                if (mCustomEventListener != null) {
                    mCustomEventListener.onPaidEvent(ecpm);
                }
            }
        });

        // The template view passed here is the one onNativeAdLoaded hands back, filled with the
        // ad's assets.
        mNativeAdLoader.loadAd(createNativeAdView());
    }

    @Override
    public void destroy() {
        super.destroy();
        ADXLogUtil.d(TAG, ":::destroy:::");
        mCustomEventListener = null;

        // The ad is destroyed through its loader first, because the loader reference is cleared
        // right after. Both fields are nulled, so a second destroy does nothing.
        if (mNativeAdLoader != null) {
            if (mNativeAd != null) {
                mNativeAdLoader.destroy(mNativeAd);
                mNativeAd = null;
            }
            mNativeAdLoader.destroy();
            mNativeAdLoader = null;
        }
    }

    @Override
    public void loadAd(Context context, Map<String, String> parameters, ICustomEventListener iCustomEventListener) {

        AdLogger.logLoadParams(":::loadAd:::", TAG, parameters);

        // Stored before validation so that each failure branch below can report onAdError to this
        // listener.
        mCustomEventListener = iCustomEventListener;

        if (context == null) {
            Log.d(TAG, "Context cannot be null.");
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
            // adunit_id takes priority, and zone_id is read only when adunit_id is missing or
            // empty. For example, {zone_id=Z} loads Z, while {adunit_id=A, zone_id=Z} loads A.
            mAdUnitId = parameters.get("adunit_id");
            if (TextUtils.isEmpty(mAdUnitId)) {
                mAdUnitId = parameters.get("zone_id");
            }

            if (TextUtils.isEmpty(mAdUnitId)) {
                Log.d(TAG, "The AdUnitId cannot be null.");
                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdError();
                }
            } else {
                // For a child user the adapter reports onAdError and makes no request.
                if (!ADXSdk.isChildUser()) {
                    requestAd();
                } else {
                    Log.d(TAG, "MobileAds.getRequestConfiguration() indicates the user is a child. AppLovin SDK 13.0.0 or higher does not support child users.");
                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdError();
                    }
                }
            }
        }
    }

    @Override
    public void show() {
        ADXLogUtil.d(TAG, ":::show:::");
        // If show runs before a successful load, mDialog is null and the first call below throws.
        // The catch turns that, or any other failure while opening the dialog, into
        // onAdFailedToShow.
        try {
            // The listeners are attached right before showing. An impression is reported when the
            // dialog window appears, and onAdClosed when it is dismissed, including through the
            // close button.
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    ADXLogUtil.logAdapterEvent("AppLovin", "NativeInterstitialAd", "Impression");
                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdImpression();
                    }
                }
            });
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    ADXLogUtil.logAdapterEvent("AppLovin", "NativeInterstitialAd", "Closed");
                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdClosed();
                    }
                }
            });
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            ADXLogUtil.logAdapterEvent("AppLovin", "NativeInterstitialAd", "FailedToShow");
            if (mCustomEventListener != null) {
                mCustomEventListener.onAdFailedToShow();
            }
        }
    }

    /**
     * Full-screen, translucent, title-less dialog that hosts the loaded native ad view and closes
     * through its own button. Because it is an inner class, it reads mNativeAdView directly from
     * the adapter.
     */
    private class AppLovinInterstitialDialog extends Dialog {

        public AppLovinInterstitialDialog(@NonNull Context context) {
            super(context, android.R.style.Theme_Translucent_NoTitleBar);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.applovin_native_interstitial_view);

            // Makes the ad view fill the container in both directions.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            mNativeAdView.setLayoutParams(lp);

            RelativeLayout root = findViewById(R.id.ad_container);
            // Empties the container so that only the current ad view sits in it.
            root.removeAllViews();
            root.addView(mNativeAdView);

            findViewById(R.id.btn_close_ad).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing fires the dismiss listener set in show, which reports onAdClosed.
                    dismiss();
                }
            });
        }
    }
}
