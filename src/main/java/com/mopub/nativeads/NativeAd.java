/*
 * Wraps one native ad object. The unit id and destroy are forwarded to it, and getAdxNativeAd
 * hands back the wrapped object for anything else.
 */
package com.mopub.nativeads;

/**
 * The native ad as the older NativeAdFactory API hands it out: the ADX native ad under its
 * earlier (MoPub) name.
 */
public class NativeAd {
    private final com.talralin.ads.nativeads.NativeAd mAdxNativeAd;

    public NativeAd(com.talralin.ads.nativeads.NativeAd adxNativeAd) {
        mAdxNativeAd = adxNativeAd;
    }

    public com.talralin.ads.nativeads.NativeAd getAdxNativeAd() {
        return mAdxNativeAd;
    }

    public String getAdUnitId() {
        return mAdxNativeAd.getAdUnitId();
    }

    public void destroy() {
        mAdxNativeAd.destroy();
    }
}
