/*
 * Adds close and failed-show callbacks, which CustomEvent's proxy forwards only to listeners of
 * this type.
 */
package com.talralin.ads.common;

/**
 * Listener of a full-screen (interstitial) custom event.
 */
public interface ICustomEventListener extends CustomEventListener {
    void onAdClosed();

    void onAdFailedToShow();
}
