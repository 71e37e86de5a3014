/*
 * Extractor that takes two positional arguments, the ad interface at index 0 and the view event
 * listener at index 1, sets that listener on the ad and returns null.
 */
package unnamed;

import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.ArrayList;

public final class FiveAdViewListenerBinder implements AdFieldExtractor {
    @Override // unnamed.AdFieldExtractor
    public final Object extract(ArrayList arrayList, InvocationContext invocationContext) {
        ((FiveAdInterface) arrayList.get(0)).setViewEventListener((FiveAdViewEventListener) arrayList.get(1));
        return null;
    }
}
