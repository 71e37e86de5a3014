/*
 * Returns the rich media content of the first response only. The list must hold an AdResponse at
 * index 0, or get or the cast throws.
 */
package unnamed;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

public final class RichMediaExtractor implements DataFetcher {
    @Override
    public final Object extract(ArrayList responses, InvocationContext invocationContext) {
        return ((AdResponse) responses.get(0)).getRichMediaContent();
    }
}
