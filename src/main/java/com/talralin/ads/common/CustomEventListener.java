/*
 * Names the load, error, click, impression and paid-value callbacks that every custom event
 * reports.
 */
package com.talralin.ads.common;

public interface CustomEventListener {
    void onAdLoaded();

    void onAdError();

    void onAdClicked();

    void onAdImpression();

    void onPaidEvent(double value);
}
