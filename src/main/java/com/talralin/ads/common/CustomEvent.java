/*
 * Base of every network adapter. A subclass's internalLoadAd sets the listener, the data and the
 * finished flag, arms a Timer, and starts the network load with a ProxyListener. The proxy and the
 * timer task share mIsFinished, so whichever of load, error or timeout comes first is the only
 * outcome reported. After the load, setCustomEventListener changes the target the proxy forwards
 * to, and destroy cancels any pending timeout.
 */
package com.talralin.ads.common;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One network's loader within a slot's mediation. AdController creates it by class name, hands it
 * the network's MediationData and waits for exactly one outcome: loaded, error, or the adapter
 * timeout, which counts as an error.
 */
public abstract class CustomEvent {
    protected MediationData mMediationData;
    protected CustomEventListener mAdCustomEventListener;
    /**
     * Set once an outcome has been reported, and reset to false by each internalLoadAd.
     */
    protected boolean mIsFinished;
    protected String mAdxUnitId;
    private CustomEvent mCustomEvent;
    private Timer mTimer;

    public abstract void internalLoadAd(Context context, MediationData mediationData, long adapterTimeout,
                                        CustomEventListener customEventListener);

    /**
     * Passes a network's events on to whichever listener is set at the time, so a listener set after
     * the load (setCustomEventListener) receives the show events; a load or an error ends the wait
     * once. One proxy serves the banner, full-screen and rewarded events: close, failed show and
     * reward reach only a listener that takes them.
     */
    protected class ProxyListener implements BCustomEventListener, RCustomEventListener {
        @Override
        public void onAdLoaded() {
            // Only the first of load, error and timeout passes this check; any later load or error
            // is dropped.
            if (!mIsFinished) {
                mIsFinished = true;
                // Stops the timer so it cannot report a timeout error after this load.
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

        /**
         * These callbacks are not gated by mIsFinished, so clicks, impressions and paid events
         * still pass through after the load has finished.
         */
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
            // Only a listener implementing ICustomEventListener hears close and failed show; a
            // banner listener is skipped without error.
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
            // The reward is delivered only when the current listener is an RCustomEventListener.
            if (mAdCustomEventListener instanceof RCustomEventListener) {
                ((RCustomEventListener) mAdCustomEventListener).onAdRewarded();
            }
        }
    }

    public void destroy() {
        // Only the pending timeout is cancelled here; nothing else is released in this class.
        stopTimer();
    }

    public MediationData getMediationData() {
        return mMediationData;
    }

    public void setCustomEventListener(CustomEventListener customEventListener) {
        mAdCustomEventListener = customEventListener;
    }

    public void setAdxUnitId(String adxUnitId) {
        mAdxUnitId = adxUnitId;
    }

    public CustomEvent getCustomEvent() {
        return mCustomEvent;
    }

    public void setCustomEvent(CustomEvent customEvent) {
        mCustomEvent = customEvent;
    }

    protected synchronized void startTimer(long timeout) {
        // A timeout of zero or less arms no timer, so the load then waits on the network alone.
        if (timeout <= 0) {
            return;
        }
        mTimer = new Timer();
        // The task runs on the Timer's own background thread, so a timeout's onAdError does not
        // arrive on the main thread. With a timeout of 5000, the error fires five seconds after
        // the load starts unless a load or error came first.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!mIsFinished) {
                    mIsFinished = true;
                    if (mAdCustomEventListener != null) {
                        mAdCustomEventListener.onAdError();
                    }
                }
            }
        }, timeout);
    }

    protected synchronized void stopTimer() {
        if (mTimer != null) {
            // cancel discards the scheduled task. With no timer pending the call does nothing, so
            // it may be called repeatedly.
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * The network's parameters as a string map, with the eCPM under "ecpm".
     */
    protected Map<String, String> convertJsonToMap(MediationData mediationData) {
        Map<String, String> map = new HashMap<>();
        if (mediationData == null) {
            // A null data gives an empty map, without even an ecpm entry.
            return map;
        }
        // getParams is never null, because MediationData replaces a missing params object with an
        // empty one.
        JSONObject params = mediationData.getParams();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Every value is read as a string, so a number 2 becomes "2" and a nested object
            // becomes its JSON text.
            map.put(key, params.optString(key));
        }
        // An ecpm sent in params wins; otherwise the data's eCPM is added. For example, params
        // {"zone":"a"} with an eCPM of 1.5 become {"zone":"a","ecpm":"1.5"}.
        if (!map.containsKey("ecpm")) {
            map.put("ecpm", String.valueOf(mediationData.getEcpm()));
        }
        return map;
    }
}
