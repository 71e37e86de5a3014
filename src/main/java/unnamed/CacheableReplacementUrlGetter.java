/*
 * Returns the URL of the cacheable replacement passed as the first parameter; the invocation
 * context is not used.
 */
package unnamed;

import com.vungle.ads.internal.model.AdPayload;

import java.util.ArrayList;

public final class CacheableReplacementUrlGetter
        implements AdFieldExtractor {

    @Override
    public final Object extract(ArrayList params, InvocationContext ctx) {

        // An empty list or a first element of another type throws here.
        AdPayload.CacheableReplacement value =
                (AdPayload.CacheableReplacement) params.get(0);

        return value.getUrl();
    }
}
