/*
 * Returns the campaign id of the ImpressionData at index 0. An empty list, or another element type
 * at index 0, throws.
 */
package unnamed;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class CampaignIdHandler implements AdFieldExtractor {
    @Override // unnamed.AdFieldExtractor
    public final Object extract(ArrayList arrayList, InvocationContext invocationContext) {
        return ((ImpressionData) arrayList.get(0)).getCampaignId();
    }
}
