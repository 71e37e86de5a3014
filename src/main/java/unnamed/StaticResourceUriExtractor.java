/*
 * Returns the URI of the first StaticResource in the list; an empty list throws
 * IndexOutOfBoundsException.
 */
package unnamed;

import com.smaato.sdk.video.vast.model.StaticResource;

import java.util.ArrayList;

public final class StaticResourceUriExtractor implements DataFetcher {
    @Override
    public final Object fetch(ArrayList arrayList, FetchContext fetchContext) {
        return ((StaticResource) arrayList.get(0)).uri;
    }
}
