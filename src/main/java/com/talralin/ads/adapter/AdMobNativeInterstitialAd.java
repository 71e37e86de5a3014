/*
 * Loads an AdMob native ad and shows it full-screen in a translucent dialog, so the mediation
 * layer can use it as an interstitial. loadAd checks the context and ad unit id, then requestAd
 * builds an AdLoader. Its callbacks validate the ad, store it in mNativeAd, create the dialog and
 * report onAdLoaded. show must come after that load: it attaches show and dismiss listeners that
 * report the impression and the close, then opens the dialog, whose onCreate binds the stored ad's
 * assets. Every outcome goes to the shared ICustomEventListener, which destroy clears so later SDK
 * callbacks are dropped by the null checks.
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
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Map;

import unnamed.AdLogger;
import com.talralin.util.StringHelper;

public class AdMobNativeInterstitialAd extends IntersCustomEvent {

    private final static String TAG = AdMobNativeInterstitialAd.class.getSimpleName();

    /**
     * Set only when loadAd receives an Activity; the ad loader and the dialog both use it as their
     * context.
     */
    private Activity mActivity;

    private ICustomEventListener mCustomEventListener;
    /**
     * Created only after a valid ad loads, so it stays null until then; show depends on it.
     */
    private AdMobInterstitialDialog mDialog;
    private String mAdUnitId;
    private NativeAd mNativeAd;

    /**
     * Full-screen translucent dialog built from mNativeAd; its onCreate runs when show first opens
     * it, so mNativeAd must already be set by then.
     */
    private class AdMobInterstitialDialog extends Dialog {

        public AdMobInterstitialDialog(@NonNull Context context) {
            super(context, android.R.style.Theme_Translucent_NoTitleBar);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.admob_native_interstitial_view);

            NativeAdView adView = findViewById(R.id.ad_native_adview);
            TextView ad_headline = findViewById(R.id.ad_headline);
            ad_headline.setText(mNativeAd.getHeadline());
            adView.setHeadlineView(ad_headline);

            TextView ad_body = findViewById(R.id.ad_body);
            ad_body.setText(mNativeAd.getBody());
            adView.setBodyView(ad_body);

            ImageView ad_icon = findViewById(R.id.ad_icon);
            // getIcon is not among the assets isValidNativeAd checks, so an ad may have no icon.
            if (mNativeAd.getIcon() != null) {
                ad_icon.setImageDrawable(mNativeAd.getIcon().getDrawable());
            }
            adView.setIconView(ad_icon);

            Button ad_cta = findViewById(R.id.ad_cta);
            ad_cta.setText(mNativeAd.getCallToAction());
            adView.setCallToActionView(ad_cta);

            MediaView ad_media = findViewById(R.id.ad_media);
            adView.setMediaView(ad_media);

            // All asset views are registered before setNativeAd hands the ad to the view, which
            // also fills the registered MediaView with the ad's media.
            adView.setNativeAd(mNativeAd);

            // Dismissing here triggers the dismiss listener installed in show, which reports
            // onAdClosed.
            View close_btn = findViewById(R.id.btn_close_ad);
            close_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Accepts the ad only if the headline, body, call to action and a non-null first image are all
     * present; an empty image list fails the check.
     */
    private boolean isValidNativeAd(final NativeAd nativeAd) {
        if (nativeAd.getHeadline() == null ||
                nativeAd.getBody() == null ||
                nativeAd.getImages() == null ||
                nativeAd.getImages().size() <= 0 ||
                nativeAd.getImages().get(0) == null ||
                nativeAd.getCallToAction() == null) {
            return false;
        } else {
            return true;
        }
    }

    private void requestAd() {

        ADXLogUtil.logAdapterEvent("AdMob", "NativeInterstitialAd", "Load");

        Bundle extras = new Bundle();
        // The stored GDPR result is used as an ordinal into ADXConsentState, so it must lie within
        // that enum's range or the lookup throws ArrayIndexOutOfBoundsException.
        ADXGDPR.ADXConsentState consentState = ADXGDPR.ADXConsentState.values()[ADXGdprManager.getResultGDPR(mActivity)];
        if (consentState == ADXGDPR.ADXConsentState.ADXConsentStateDenied) {
            // "npa" = "1" asks for non-personalized ads when consent was denied. The bundle is
            // attached to the request built below.
            extras.putString("npa", "1");
        }

        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(mActivity, mAdUnitId);

        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        // Only one image is requested, matching the single first image that isValidNativeAd
        // inspects.
        nativeAdOptionsBuilder.setRequestMultipleImages(false);
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();

        AdLoader adLoader = adLoaderBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

                // An ad missing required assets is reported as a load error and never stored, so
                // mDialog stays unset.
                if (!isValidNativeAd(nativeAd)) {

                    ADXLogUtil.logAdapterEvent("AdMob", "NativeInterstitialAd", "Failure, The Google native ad ad is missing one or more required assets, failing request.");

                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdError();
                    }
                } else {

                    ADXLogUtil.logAdapterEvent("AdMob", "NativeInterstitialAd", "Success");

                    mNativeAd = nativeAd;
                    mNativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(@NonNull AdValue adValue) {
                            // getValueMicros is in millionths of the currency unit, and the result
                            // is then scaled by 1000; for example 2500 micros gives 0.0025 and an
                            // ecpm of 2.5, which is the value the listener receives.
                            double cpm = (double) (adValue.getValueMicros()) / 1000000;
                            double ecpm = cpm * 1000;
                            if (StringHelper.isSdkLogEnabled()) {
                                ADXLogUtil.d(TAG, "AdMob onPaidEvent - CurrencyCode : " + adValue.getCurrencyCode() +
                                        ", Revenue : " + cpm +
                                        ", PrecisionType : " + adValue.getPrecisionType() +
                                        ", ecpm : " + ecpm);
                            }

                            if (mCustomEventListener != null) {
                                mCustomEventListener.onPaidEvent(ecpm);
                            }
                        }
                    });

                    // The dialog is only created here; show opens it later.
                    mDialog = new AdMobInterstitialDialog(mActivity);

                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdLoaded();
                    }
                }
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                ADXLogUtil.logAdapterEvent("AdMob", "NativeInterstitialAd", "Click");

                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdClicked();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                ADXLogUtil.logAdapterEvent("AdMob", "NativeInterstitialAd", "Failure, " + adError.getCode() + "(" + adError.getMessage() + ")");

                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdError();
                }
            }

            @Override
            public void onAdImpression() {
            }
        }).withNativeAdOptions(nativeAdOptions).build();


        // The extras bundle, which carries npa when consent was denied, reaches AdMob through the
        // AdMobAdapter network extras.
        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adLoader.loadAd(request);
    }

    /**
     * Clears the listener before destroying the ad, so any callback that arrives afterwards stops
     * at the null checks.
     */
    @Override
    public void destroy() {
        super.destroy();

        ADXLogUtil.d(TAG, ":::" + "destroy" + ":::");

        mCustomEventListener = null;

        if (mNativeAd != null) {
            mNativeAd.destroy();
            mNativeAd = null;
        }
    }

    /**
     * Each rejected input (a null context, a non-Activity context, or a missing or empty
     * adunit_id) reports onAdError and sends no request; only valid input reaches requestAd.
     */
    @Override
    public void loadAd(final Context context, final Map<String, String> adapterParams, final ICustomEventListener customEventListener) {

        AdLogger.logWithParams(":::" + "loadAd" + ":::", TAG, adapterParams);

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
            mActivity = (Activity) context;

            mAdUnitId = adapterParams.get("adunit_id");

            if (!TextUtils.isEmpty(mAdUnitId)) {
                requestAd();
            } else {
                Log.d(TAG, "The AdUnitId cannot be null.");

                if (mCustomEventListener != null) {
                    mCustomEventListener.onAdError();
                }
                return;
            }
        }
    }

    /**
     * If no valid ad has loaded, mDialog is null and the resulting exception lands in the catch,
     * which reports onAdFailedToShow.
     */
    @Override
    public void show() {
        ADXLogUtil.d(TAG, ":::" + "show" + ":::");

        try {
            // The listeners are set before the dialog opens, so the impression is reported when it
            // appears and onAdClosed whenever it is dismissed, by the close button or otherwise.
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    ADXLogUtil.logAdapterEvent("AdMob", "NativeInterstitialAd", "Impression");
                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdImpression();
                    }
                }
            });
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ADXLogUtil.logAdapterEvent("AdMob", "NativeInterstitialAd", "Closed");
                    if (mCustomEventListener != null) {
                        mCustomEventListener.onAdClosed();
                    }
                }
            });

            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();

            ADXLogUtil.logAdapterEvent("AdMob", "NativeInterstitialAd", "FailedToShow");
            if (mCustomEventListener != null) {
                mCustomEventListener.onAdFailedToShow();
            }
        }
    }
}
