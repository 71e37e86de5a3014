/*
 * Returns the image URL of the first AdResponse in the given list, ignoring the fetch context.
 */
package unnamed;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

public final class AdImageUrlHandler implements DataFetcher {
    @Override // unnamed.DataFetcher
    public final Object extractImageUrl(ArrayList arrayList, FetchContext fetchContext) {
        return ((AdResponse) arrayList.get(0)).getImageUrl();
    }
}
