/*
 * Returns the info object of the interstitial ad passed as the first argument, ignoring the
 * invocation context.
 */
package unnamed;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

public final class InterstitialInfoFunction implements AdFieldExtractor {
    @Override
    public final Object extract(ArrayList args, InvocationContext invocationContext) {
        return ((InterstitialAd) args.get(0)).getInfo();
    }
}
