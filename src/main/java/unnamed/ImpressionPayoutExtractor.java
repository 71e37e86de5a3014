/*
 * Reads the net payout of the first list element, an ImpressionData, as a Double; the invocation
 * context is ignored.
 */
package unnamed;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class ImpressionPayoutExtractor implements AdFieldExtractor {
    @Override
    public final Object extract(ArrayList arrayList, InvocationContext invocationContext) {
        return Double.valueOf(((ImpressionData) arrayList.get(0)).getNetPayout());
    }
}
