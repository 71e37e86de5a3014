/*
 * Wraps one interstitial slot around an AdController. loadAd runs the controller's mediation, and
 * the winning custom event is kept as the ready ad; show then moves that ad into the shown slot
 * and displays it. The ready event's listener is replaced with mShowListener, which forwards
 * clicks, impressions, paid events, close and failed show to the app. Each loaded ad is shown at
 * most once and destroyed on close, so the next show needs another loadAd.
 */
package com.talralin.ads;

import android.app.Activity;

import com.talralin.ads.common.CustomEvent;
import com.talralin.ads.common.ICustomEventListener;
import com.talralin.ads.common.IntersCustomEvent;
import com.talralin.ads.common.OnPaidEventListener;
import com.talralin.ads.mediation.AdError;
import com.talralin.ads.mediation.controller.AdController;
import com.talralin.ads.mediation.event.AdEventListener;
import com.talralin.util.ADXLogUtil;

/**
 * An ADX interstitial slot: loadAd runs the slot's mediation, show displays the network that
 * filled, and the listener hears load, impression, click and close.
 */
public class InterstitialAd {
    private static final String TAG = "InterstitialAd";

    public interface InterstitialListener {
        void onAdLoaded();

        void onAdError(int errorCode);

        void onAdImpression();

        void onAdClicked();

        void onAdClosed();

        void onAdFailedToShow();
    }

    private final Activity mActivity;
    private final String mAdUnitId;
    private InterstitialListener mListener;
    private AdController mAdController;
    private IntersCustomEvent mCustomEvent;

    public InterstitialAd(Activity activity, String adUnitId) {
        mActivity = activity;
        mAdUnitId = adUnitId;
    }

    public void setInterstitialListener(InterstitialListener listener) {
        mListener = listener;
    }

    private OnPaidEventListener mOnPaidEventListener;

    /** Gets the shown ad's paid events (its revenue). */
    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        mOnPaidEventListener = onPaidEventListener;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public void loadAd() {
        ADXLogUtil.d(TAG, mAdUnitId + ":::loadAd:::");
        // The controller is built on the first loadAd and kept. Later calls reuse it and only
        // start a new load for the same slot id.
        if (mAdController == null) {
            mAdController = new AdController(mActivity, "interstitial", new AdEventListener() {
                @Override
                public void onMediationLoaded(CustomEvent customEvent) {
                    // A winner of another format cannot be shown here, so it is destroyed and
                    // reported to the app as AdError.NO_FILL through this listener's own failure
                    // path.
                    if (!(customEvent instanceof IntersCustomEvent)) {
                        customEvent.destroy();
                        onAdFailedToLoad(AdError.NO_FILL);
                        return;
                    }
                    // An earlier ready ad that was never shown is destroyed before the new one
                    // replaces it, so at most one loaded ad is held at a time.
                    releaseCustomEvent();
                    mCustomEvent = (IntersCustomEvent) customEvent;
                    // From here on, the event's proxy forwards to mShowListener instead of the
                    // controller's listener, so clicks and closes during the show reach this
                    // wrapper.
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
        // True from a successful load until show takes the ad; a shown ad no longer counts as
        // loaded.
        return mCustomEvent != null;
    }

    /**
     * Shows the loaded ad once; without one the listener hears onAdFailedToShow.
     */
    public void show() {
        ADXLogUtil.d(TAG, mAdUnitId + ":::show:::");
        IntersCustomEvent customEvent = mCustomEvent;
        if (customEvent == null) {
            if (mListener != null) {
                mListener.onAdFailedToShow();
            }
            return;
        }
        // Clearing the ready slot before showing makes a second show call report onAdFailedToShow
        // instead of displaying the same ad twice.
        mCustomEvent = null;
        // The shown ad is kept so that onAdClosed or destroy can destroy it.
        mShownEvent = customEvent;
        customEvent.show();
    }

    private IntersCustomEvent mShownEvent;

    private final ICustomEventListener mShowListener = new ICustomEventListener() {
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

        @Override
        public void onPaidEvent(double value) {
            if (mOnPaidEventListener != null) {
                mOnPaidEventListener.onPaidEvent(value);
            }
        }

        @Override
        public void onAdClosed() {
            // The ad is destroyed before the app hears onAdClosed, so a loadAd or show issued from
            // that callback starts with no shown ad held.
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
     * Destroys only the ready, unshown ad; the shown ad is handled by onAdClosed and destroy.
     */
    private void releaseCustomEvent() {
        if (mCustomEvent != null) {
            mCustomEvent.destroy();
            mCustomEvent = null;
        }
    }

    public void destroy() {
        releaseCustomEvent();
        if (mShownEvent != null) {
            mShownEvent.destroy();
            mShownEvent = null;
        }
        if (mAdController != null) {
            mAdController.destroy();
            mAdController = null;
        }
        // With the listener cleared, events a network still sends after destroy reach
        // mShowListener but no longer reach the app's InterstitialListener.
        mListener = null;
    }
}
