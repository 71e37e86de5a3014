package com.talralin.ads.common;

import android.content.Context;
import android.view.View;

import java.util.Map;

/**
 * A banner custom event: loads a view, which the banner slot shows and then reports as seen.
 */
public abstract class BannerCustomEvent extends CustomEvent {

    private final BCustomEventListener proxyListener = new BCustomEventListener() {
        @Override
        public void onAdLoaded() {
            if (!mIsFinished) {
                mIsFinished = true;
                stopTimer();
                if (mAdCustomEventListener != null) {
                    mAdCustomEventListener.onAdLoaded();
                }
            }
        }

        @Override
        public void onAdError() {
            if (!mIsFinished) {
                mIsFinished = true;
                stopTimer();
                if (mAdCustomEventListener != null) {
                    mAdCustomEventListener.onAdError();
                }
            }
        }

        @Override
        public void onAdClicked() {
            if (mAdCustomEventListener != null) {
                mAdCustomEventListener.onAdClicked();
            }
        }

        @Override
        public void onAdImpression() {
            if (mAdCustomEventListener != null) {
                mAdCustomEventListener.onAdImpression();
            }
        }

        @Override
        public void onPaidEvent(double value) {
            if (mAdCustomEventListener != null) {
                mAdCustomEventListener.onPaidEvent(value);
            }
        }
    };

    public abstract void loadAd(Context context, Map<String, String> parameters, BCustomEventListener customEventListener);

    public abstract View getAdView();

    public abstract void impression();

    public abstract void setBannerAdSize(AdConstants.BANNER_AD_SIZE bannerAdSize);

    @Override
    public void internalLoadAd(Context context, MediationData mediationData, long adapterTimeout,
                               CustomEventListener customEventListener) {
        mAdCustomEventListener = customEventListener;
        mMediationData = mediationData;
        mIsFinished = false;
        stopTimer();
        startTimer(adapterTimeout);
        try {
            loadAd(context, convertJsonToMap(mediationData), proxyListener);
        } catch (Throwable t) {
            stopTimer();
            throw t;
        }
    }
}
