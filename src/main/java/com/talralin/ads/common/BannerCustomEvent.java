/*
 * Gives banner networks their common load path. internalLoadAd, called by the mediation, arms the
 * adapter timeout and calls the subclass's loadAd with the parameter map and a private proxy. The
 * subclass therefore reports to the proxy, never to the mediation listener directly.
 */
package com.talralin.ads.common;

import android.content.Context;
import android.view.View;

import java.util.Map;

/**
 * A banner custom event: loads a view, which the banner slot shows and then reports as seen.
 */
public abstract class BannerCustomEvent extends CustomEvent {

    private final ProxyListener proxyListener = new ProxyListener();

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
        // Any earlier timer is cancelled before a new one starts, so a reload cannot leave an old
        // timeout firing. If loadAd throws, the timer stops and the exception still propagates.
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
