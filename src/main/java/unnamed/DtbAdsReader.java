/*
 * Returns the ads held by the DTBAdResponse that is passed as the first argument.
 */
package unnamed;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class DtbAdsReader implements DataFetcher {
    @Override
    public final Object evaluate(ArrayList arrayList, InvocationContext invocationContext) {
        return ((DTBAdResponse) arrayList.get(0)).getDTBAds();
    }
}
