package com.talralin.ads.common;

import android.content.Context;

import java.util.Map;

/**
 * A rewarded custom event; like IntersCustomEvent, with the reward passed on as well.
 */
public abstract class RewardedCustomEvent extends CustomEvent {

    private final RCustomEventListener proxyListener = new RCustomEventListener() {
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

        @Override
        public void onAdClosed() {
            if (mAdCustomEventListener instanceof ICustomEventListener) {
                ((ICustomEventListener) mAdCustomEventListener).onAdClosed();
            }
        }

        @Override
        public void onAdFailedToShow() {
            if (mAdCustomEventListener instanceof ICustomEventListener) {
                ((ICustomEventListener) mAdCustomEventListener).onAdFailedToShow();
            }
        }

        @Override
        public void onAdRewarded() {
            if (mAdCustomEventListener instanceof RCustomEventListener) {
                ((RCustomEventListener) mAdCustomEventListener).onAdRewarded();
            }
        }
    };

    public abstract void loadAd(Context context, Map<String, String> serverExtras, RCustomEventListener customEventListener);

    public abstract void show();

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
