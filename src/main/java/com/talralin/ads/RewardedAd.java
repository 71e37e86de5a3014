/*
 * Runs the same load-then-show flow for a rewarded slot, using one AdController created on the
 * first loadAd. A RewardedCustomEvent winner becomes the ready ad with mShowListener as its
 * listener, and show hands it to mShownEvent and displays it. mShowListener forwards clicks,
 * impressions, the reward, close and failed show to the app, destroying the shown ad before
 * reporting close. Paid values are dropped, so this slot reports no revenue.
 */
package com.talralin.ads;

import android.app.Activity;

import com.talralin.ads.common.CustomEvent;
import com.talralin.ads.common.RCustomEventListener;
import com.talralin.ads.common.RewardedCustomEvent;
import com.talralin.ads.mediation.AdError;
import com.talralin.ads.mediation.controller.AdController;
import com.talralin.ads.mediation.event.AdEventListener;
import com.talralin.util.ADXLogUtil;

/**
 * An ADX rewarded slot: loadAd runs the slot's mediation, show displays the network that filled,
 * and the listener hears load, impression, click, reward and close.
 */
public class RewardedAd {
    private static final String TAG = "RewardedAd";

    public interface RewardedAdListener {
        void onAdLoaded();

        void onAdError(int errorCode);

        void onAdImpression();

        void onAdClicked();

        void onAdRewarded();

        void onAdClosed();

        void onAdFailedToShow();
    }

    private final Activity mActivity;
    private final String mAdUnitId;
    private RewardedAdListener mListener;
    private AdController mAdController;
    private RewardedCustomEvent mCustomEvent;
    private RewardedCustomEvent mShownEvent;

    public RewardedAd(Activity activity, String adUnitId) {
        mActivity = activity;
        mAdUnitId = adUnitId;
    }

    public void setRewardedAdListener(RewardedAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        ADXLogUtil.d(TAG, mAdUnitId + ":::loadAd:::");
        // Built once and reused, so repeated loadAd calls reload the same slot.
        if (mAdController == null) {
            mAdController = new AdController(mActivity, "rewarded", new AdEventListener() {
                @Override
                public void onMediationLoaded(CustomEvent customEvent) {
                    // A winner that is not a rewarded event is destroyed and surfaced to the app
                    // as AdError.NO_FILL through onAdError.
                    if (!(customEvent instanceof RewardedCustomEvent)) {
                        customEvent.destroy();
                        onAdFailedToLoad(AdError.NO_FILL);
                        return;
                    }
                    // An unshown earlier ad is destroyed before the new one takes its place, so at
                    // most one ready ad exists.
                    if (mCustomEvent != null) {
                        mCustomEvent.destroy();
                    }
                    mCustomEvent = (RewardedCustomEvent) customEvent;
                    mCustomEvent.setCustomEventListener(mShowListener);
                    if (mListener != null) {
                        mListener.onAdLoaded();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    if (mListener != null) {
                        mListener.onAdError(errorCode);
                    }
                }
            });
            mAdController.setSlotID(mAdUnitId);
        }
        mAdController.loadAd(mActivity);
    }

    public boolean isLoaded() {
        // Becomes false again as soon as show takes the ad.
        return mCustomEvent != null;
    }

    public void show() {
        // Without a ready ad, show reports onAdFailedToShow and displays nothing.
        RewardedCustomEvent customEvent = mCustomEvent;
        if (customEvent == null) {
            if (mListener != null) {
                mListener.onAdFailedToShow();
            }
            return;
        }
        // Moving the ad out of mCustomEvent before showing means a second show cannot display it
        // again. It also lets a new loadAd fill mCustomEvent while this ad is on screen without
        // destroying it.
        mCustomEvent = null;
        mShownEvent = customEvent;
        customEvent.show();
    }

    private final RCustomEventListener mShowListener = new RCustomEventListener() {
        // Load and error were already delivered through the AdEventListener, so nothing is done
        // here.
        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdError() {
        }

        @Override
        public void onAdClicked() {
            if (mListener != null) {
                mListener.onAdClicked();
            }
        }

        @Override
        public void onAdImpression() {
            if (mListener != null) {
                mListener.onAdImpression();
            }
        }

        // The paid value is ignored, because this class holds no paid listener.
        @Override
        public void onPaidEvent(double value) {
        }

        // The reward arrives here only because the proxy sees this object as an
        // RCustomEventListener.
        @Override
        public void onAdRewarded() {
            if (mListener != null) {
                mListener.onAdRewarded();
            }
        }

        @Override
        public void onAdClosed() {
            // Destroying the ad before notifying lets the app load the next ad from onAdClosed
            // with no shown ad still held.
            if (mShownEvent != null) {
                mShownEvent.destroy();
                mShownEvent = null;
            }
            if (mListener != null) {
                mListener.onAdClosed();
            }
        }

        @Override
        public void onAdFailedToShow() {
            if (mListener != null) {
                mListener.onAdFailedToShow();
            }
        }
    };

    /**
     * Releases the ready ad, then the shown ad, then the controller, and finally drops the
     * listener so later network events stop at mShowListener.
     */
    public void destroy() {
        if (mCustomEvent != null) {
            mCustomEvent.destroy();
            mCustomEvent = null;
        }
        if (mShownEvent != null) {
            mShownEvent.destroy();
            mShownEvent = null;
        }
        if (mAdController != null) {
            mAdController.destroy();
            mAdController = null;
        }
        mListener = null;
    }
}
