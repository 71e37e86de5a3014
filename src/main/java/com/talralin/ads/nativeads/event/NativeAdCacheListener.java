/*
 * Two callbacks: one when a native ad has loaded, one when loading failed.
 */
package com.talralin.ads.nativeads.event;

public interface NativeAdCacheListener {
    void onAdLoaded();

    void onAdError();
}
