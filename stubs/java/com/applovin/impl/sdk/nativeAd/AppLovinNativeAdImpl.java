// Stand-in for AppLovin's native ad (the AppLovin SDK is not served here): H1 maps an ad response
// to a native ad; with no SDK there is no ad.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
    public static AppLovinNativeAdImpl H1(com.applovin.impl.m5 response) {
        return null;
    }
}
