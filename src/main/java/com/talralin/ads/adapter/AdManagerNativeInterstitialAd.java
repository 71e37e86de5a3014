/*
 * Shows a Google Ad Manager native ad as a full-screen interstitial dialog. loadAd checks for a
 * non-null Activity context and an "adunit_id". requestAd then builds the AdLoader request, adding
 * the non-personalized flag when consent is denied. A valid loaded ad is kept in mNativeAd and a
 * dialog is created for it. show() attaches the show and dismiss listeners and opens the dialog,
 * whose onCreate binds the ad's assets into a layout. Load, error, impression, click, close and
 * paid events go to the ICustomEventListener stored by loadAd; destroy clears that listener and
 * releases the ad.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talralin.ads.common.ADXGdprManager;
import com.talralin.ads.common.ICustomEventListener;
import com.talralin.ads.common.IntersCustomEvent;
import com.talralin.gdpr.ADXGDPR;
import com.talralin.library.standard.R;
import com.talralin.util.ADXLogUtil;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Map;

import unnamed.AdLogger;
import com.talralin.util.StringHelper;

public class AdManagerNativeInterstitialAd extends IntersCustomEvent {

    private static final String TAG = AdManagerNativeInterstitialAd.class.getSimpleName();

    /**
     * Shared state is set by loadAd and the load callback. mDialog and mNativeAd stay null until a
     * valid ad loads.
     */
    private ICustomEventListener mCustomEventListener;
    private Activity mActivity;
    private AdManagerInterstitialDialog mDialog;
    private String mAdUnitId;
    private NativeAd mNativeAd;

    /**
     * Each of the three checks reports onAdError and stops; only a call that passes all of them
     * reaches requestAd. The listener is stored first, so that even the earliest error reaches it.
     */
    @Override
    public void loadAd(Context context, Map<String, String> localExtras, ICustomEventListener customEventListener) {
        AdLogger.logExtras(":::loadAd:::", TAG, localExtras);
        String adunitIdKey = "adunit_id";

        mCustomEventListener = customEventListener;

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
            // An Activity is required because the dialog and the AdLoader are both built from it.
            mActivity = (Activity) context;
            mAdUnitId = localExtras.get(adunitIdKey);

            if (TextUtils.isEmpty(mAdUnitId)) {
                Log.d(TAG, "The AdUnitId cannot be null.");
                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdError();
                }
            } else {
                requestAd();
            }
        }
    }

    /**
     * Meant to follow onAdLoaded. Before that, mDialog is null, and the resulting exception is
     * caught and reported as onAdFailedToShow. The impression is counted when the dialog appears,
     * not from the SDK's impression callback.
     */
    @Override
    public void show() {
        ADXLogUtil.d(TAG, ":::show:::");
        try {
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    ADXLogUtil.logAdapterEvent("AdManager", "NativeInterstitialAd",
                            "Impression");
                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdImpression();
                    }
                }
            });
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    ADXLogUtil.logAdapterEvent("AdManager", "NativeInterstitialAd",
                            "Closed");
                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdClosed();
                    }
                }
            });

            // The dialog's onCreate runs on its first show and binds the ad assets at that point.
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            ADXLogUtil.logAdapterEvent("AdManager", "NativeInterstitialAd", "FailedToShow");
            if (mCustomEventListener != null) {
                mCustomEventListener.onAdFailedToShow();
            }
        }
    }

    @Override
    public void destroy() {
        // The listener is cleared before the ad is destroyed, so late asynchronous callbacks find
        // it null and report nothing.
        super.destroy();
        ADXLogUtil.d(TAG, ":::destroy:::");

        mCustomEventListener = null;
        if (mNativeAd != null) {
            mNativeAd.destroy();
            mNativeAd = null;
        }
    }

    private void requestAd() {
        ADXLogUtil.logAdapterEvent("AdManager", "NativeInterstitialAd", "Load");

        // The "npa" bundle is filled in from consent and is attached to the request below.
        final Bundle addtionalBundle = new Bundle();
        // The GDPR result is used as an enum ordinal, the same lookup the native adapter uses; an
        // out-of-range value throws.
        if (ADXGDPR.ADXConsentState.values()[ADXGdprManager.getResultGDPR(mActivity)]
                == ADXGDPR.ADXConsentState.ADXConsentStateDenied) {
            addtionalBundle.putString("npa", "1");
        }

        AdLoader.Builder builder = new AdLoader.Builder(mActivity, mAdUnitId);
        NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
        nativeOptionsBuilder.setRequestMultipleImages(false);
        NativeAdOptions adOptions = nativeOptionsBuilder.build();

        AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // This check is stricter than the native adapter's because the body is required as
                // well, since the dialog shows it.
                if (!isValidNativeAd(nativeAd)) {
                    ADXLogUtil.logAdapterEvent("AdManager", "NativeInterstitialAd",
                            "Failure, The Google native ad ad is missing one or more required assets, failing request.");
                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdError();
                    }
                } else {
                    ADXLogUtil.logAdapterEvent("AdManager", "NativeInterstitialAd", "Success");
                    mNativeAd = nativeAd;

                    mNativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(@NonNull AdValue adValue) {
                            // Example: 2500 micros becomes 0.0025 currency units and then an ecpm
                            // of 2.5.
                            double valueMicros = adValue.getValueMicros() / 1000000.0;
                            double value = valueMicros * 1000;
                            if (StringHelper.isSdkLogEnabled()) {
                                ADXLogUtil.d(TAG, "AdManager onPaidEvent - CurrencyCode : " + adValue.getCurrencyCode()
                                        + ", Revenue : " + valueMicros
                                        + ", PrecisionType : " + adValue.getPrecisionType()
                                        + ", ecpm : " + value);
                            }
                            if (mCustomEventListener != null) {
                                mCustomEventListener.onPaidEvent(value);
                            }
                        }
                    });

                    // Created only after mNativeAd is set, because the dialog's onCreate reads
                    // mNativeAd.
                    mDialog = new AdManagerInterstitialDialog(mActivity);

                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdLoaded();
                    }
                }
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                ADXLogUtil.logAdapterEvent("AdManager", "NativeInterstitialAd", "Click");
                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdClicked();
                }
            }

            // Left empty on purpose, so each show reports exactly one impression, from the
            // dialog's onShow.
            @Override
            public void onAdImpression() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                ADXLogUtil.logAdapterEvent("AdManager", "NativeInterstitialAd",
                        "Failure" + ", " + adError.getCode() + "(" + adError.getMessage() + ")");
                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdError();
                }
            }
        }).withNativeAdOptions(adOptions).build();

        AdManagerAdRequest.Builder requestBuilder = new AdManagerAdRequest.Builder();
        requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, addtionalBundle);
        // The request carries the consent bundle through AdMobAdapter's network extras.
        adLoader.loadAd((AdRequest) requestBuilder.build());
    }

    /**
     * Uses a translucent, no-title theme to cover the screen. As an inner class, it reads the
     * outer mNativeAd when it is created.
     */
    private class AdManagerInterstitialDialog extends Dialog {

        public AdManagerInterstitialDialog(@NonNull Context context) {
            super(context, android.R.style.Theme_Translucent_NoTitleBar);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.admob_native_interstitial_view);

            // Each asset view is registered on the NativeAdView so that the SDK can track clicks
            // on it.
            NativeAdView adView = findViewById(R.id.ad_native_adview);
            TextView headline = findViewById(R.id.ad_headline);
            headline.setText(mNativeAd.getHeadline());
            adView.setHeadlineView(headline);

            TextView tagline = findViewById(R.id.ad_body);
            tagline.setText(mNativeAd.getBody());
            adView.setBodyView(tagline);

            ImageView iconImg = findViewById(R.id.ad_icon);
            // The icon is not part of the validity check, so an ad may have no icon.
            if (mNativeAd.getIcon() != null) {
                iconImg.setImageDrawable(mNativeAd.getIcon().getDrawable());
            }
            adView.setIconView(iconImg);

            Button ctaBtn = findViewById(R.id.ad_cta);
            ctaBtn.setText(mNativeAd.getCallToAction());
            adView.setCallToActionView(ctaBtn);

            MediaView mediaView = findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);

            // Called after all asset views are registered, so that the SDK binds the ad to the
            // views already set.
            adView.setNativeAd(mNativeAd);

            findViewById(R.id.btn_close_ad).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing the dialog fires the onDismiss listener from show(), which
                    // reports onAdClosed.
                    dismiss();
                }
            });
        }
    }

    /**
     * The headline, body, a non-null first image and the call to action are required. The size
     * check comes before get(0), so an empty image list gives false instead of an exception.
     */
    private boolean isValidNativeAd(NativeAd nativeAd) {
        return nativeAd.getHeadline() != null
                && nativeAd.getBody() != null
                && nativeAd.getImages() != null
                && nativeAd.getImages().size() > 0
                && nativeAd.getImages().get(0) != null
                && nativeAd.getCallToAction() != null;
    }
}
