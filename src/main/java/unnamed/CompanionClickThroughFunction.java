/*
 * Returns the click-through of the first Companion in the argument list; an empty list makes
 * get(0) throw.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.Companion;

public final class CompanionClickThroughFunction implements DataFetcher {
    @Override
    public final Object apply(ArrayList arrayList, InvocationContext invocationContext) {
        return ((Companion) arrayList.get(0)).getCompanionClickThrough();
    }
}
