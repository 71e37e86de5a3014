/*
 * Adds a reward callback to the custom event listener callbacks.
 */
package com.talralin.ads.common;

/**
 * Listener of a rewarded custom event.
 */
public interface RCustomEventListener extends ICustomEventListener {
    void onAdRewarded();
}
