/*
 * Returns the beacons of the Ad in argument 0, selected by the string in argument 1.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

public final class PubnativeBeaconsReader implements DataFetcher {
    @Override
    public final Object evaluate(ArrayList arrayList, InvocationContext invocationContext) {
        return ((Ad) arrayList.get(0)).getBeacons((String) arrayList.get(1));
    }
}
