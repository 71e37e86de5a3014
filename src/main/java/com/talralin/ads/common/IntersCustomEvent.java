/*
 * Base for full-screen network adapters. internalLoadAd arms the timeout and starts the subclass's
 * loadAd with the string parameter map and the shared proxy; show is called later, after the load
 * has been reported.
 */
package com.talralin.ads.common;

import android.content.Context;

import java.util.Map;

/**
 * A full-screen custom event: loaded through the mediation, then shown on request. Events are
 * passed through a proxy to whichever listener is set at the time, so a listener set after the
 * load (setCustomEventListener) receives the show events.
 */
public abstract class IntersCustomEvent extends CustomEvent {

    protected final ProxyListener proxyListener = new ProxyListener();

    public abstract void loadAd(Context context, Map<String, String> extras, ICustomEventListener customEventListener);

    public abstract void show();

    @Override
    public void internalLoadAd(Context context, MediationData mediationData, long adapterTimeout,
                               CustomEventListener customEventListener) {
        mAdCustomEventListener = customEventListener;
        mMediationData = mediationData;
        mIsFinished = false;
        // Cancels any leftover timer before arming a new one. If loadAd throws synchronously, the
        // timer is stopped so no timeout error follows the exception.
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
