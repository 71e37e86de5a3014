/*
 * Base for rewarded network adapters. internalLoadAd stores the listener and mediation data,
 * clears the finished flag and restarts the load timer. It then hands the adapter's own loadAd the
 * server extras and a proxy listener in place of the caller's listener.
 */
package com.talralin.ads.common;

import android.content.Context;

import java.util.Map;

/**
 * A rewarded custom event; like IntersCustomEvent, with the reward passed on as well.
 */
public abstract class RewardedCustomEvent extends CustomEvent {

    private final ProxyListener proxyListener = new ProxyListener();

    public abstract void loadAd(Context context, Map<String, String> serverExtras, RCustomEventListener customEventListener);

    public abstract void show();

    @Override
    public void internalLoadAd(Context context, MediationData mediationData, long adapterTimeout,
                               CustomEventListener customEventListener) {
        mAdCustomEventListener = customEventListener;
        mMediationData = mediationData;
        mIsFinished = false;
        // Any timer left from an earlier load is stopped first, so only one timer runs for this
        // event.
        stopTimer();
        startTimer(adapterTimeout);
        try {
            loadAd(context, convertJsonToMap(mediationData), proxyListener);
        } catch (Throwable t) {
            // The timer is stopped before the error propagates; AdController's loadNextNetwork
            // catches the throw and logs it.
            stopTimer();
            throw t;
        }
    }
}
