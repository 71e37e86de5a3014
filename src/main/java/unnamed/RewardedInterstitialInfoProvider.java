/*
 * Returns the response info of the rewarded interstitial ad at index 0 of the argument list. The
 * invocation context is not consulted.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;

import java.util.ArrayList;

public final class RewardedInterstitialInfoProvider implements AdFieldExtractor
{
    @Override // unnamed.AdFieldExtractor
    public final Object extract(ArrayList arrayList, InvocationContext invocationContext) {
        return ((RewardedInterstitialAd) ListUtils.getAs(arrayList, 0, RewardedInterstitialAd.class)).getResponseInfo();
    }
}
