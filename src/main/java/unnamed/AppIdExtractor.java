/*
 * Returns the app id of the first list element, which must be an AppNode; the invocation context
 * is not used.
 */
package unnamed;

import com.vungle.ads.internal.model.AppNode;

import java.util.ArrayList;

public final class AppIdExtractor implements AdFieldExtractor {
    @Override // unnamed.AdFieldExtractor
    public final Object extract(ArrayList arrayList, InvocationContext invocationContext) {
        return ((AppNode) arrayList.get(0)).getAppId();
    }
}
