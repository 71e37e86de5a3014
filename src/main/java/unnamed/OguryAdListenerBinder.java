/*
 * Attaches a listener to an interstitial ad taken from positions 0 and 1 of the argument list,
 * then returns null. The list must have at least two elements of those types, or the casts and
 * gets throw.
 */
package unnamed;

import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;

import java.util.ArrayList;

public final class OguryAdListenerBinder implements AdFieldExtractor {
    @Override
    public final Object extract(ArrayList arrayList, InvocationContext context) {
        OguryInterstitialAd oguryInterstitialAd = (OguryInterstitialAd) arrayList.get(0);
        OguryInterstitialAdListener oguryInterstitialAdListener = (OguryInterstitialAdListener) arrayList.get(1);
        oguryInterstitialAd.setListener(oguryInterstitialAdListener);
        return null;
    }
}
