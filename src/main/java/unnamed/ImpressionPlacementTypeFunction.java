/*
 * Returns the placement type of the ImpressionData expected as the first list element; an empty
 * list or a different element type makes the call throw.
 */
package unnamed;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class ImpressionPlacementTypeFunction implements AdFieldExtractor {
    @Override // unnamed.AdFieldExtractor
    public final Object call(ArrayList arrayList, FetchContext fetchContext) {
        return ((ImpressionData) arrayList.get(0)).getPlacementType();
    }
}
