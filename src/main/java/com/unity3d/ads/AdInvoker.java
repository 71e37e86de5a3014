package com.unity3d.ads;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin Function0 that dispatches on kind to one of three invoke helpers. Kind 0 goes to
 * BannerAd, 1 to InterstitialAd, and any other value to RewardedAd, with target cast to match.
 */
public final class AdInvoker implements Function0 {

    public final byte kind;

    public final Object target;

    public AdInvoker(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Object obj = this.target;
        // A kind that does not match target's actual class fails with a ClassCastException.
        switch (b) {
            case 0:
                return BannerAd$1$1$2.invoke((BannerAd) obj);
            case 1:
                return InterstitialAd$1$1$2.invoke((InterstitialAd) obj);
            default:
                return RewardedAd$1$1$2.invoke((RewardedAd) obj);
        }
    }
}
