/*
 * Reads the first list element, casts it to DependencyHolder and returns its preloaded data; the
 * context is unused, and an empty list throws.
 */
package unnamed;

import com.hyprmx.android.sdk.core.DependencyHolder;

import java.util.ArrayList;

public final class DependencyDataFetcher implements AdFieldExtractor {
    @Override
    public final Object extract(ArrayList arrayList, InvocationContext context) {
        Object obj = arrayList.get(0);
        return ((DependencyHolder) obj).getPreloadedData();
    }
}
