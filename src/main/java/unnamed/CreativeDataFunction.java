/*
 * Returns the creative data of the first argument, cast to CreativeParams; the fetch context is
 * ignored.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams;

public final class CreativeDataFunction implements DataFetcher {

    @Override
    public final Object fetch(ArrayList arrayList, FetchContext fetchContext) {
        return ((CreativeParams) arrayList.get(0)).getCreativeData();
    }
}
