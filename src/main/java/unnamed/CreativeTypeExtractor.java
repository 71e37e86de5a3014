/*
 * Returns the creative type of the first StaticResource in the list. The list must not be empty.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.StaticResource;

public final class CreativeTypeExtractor implements DataFetcher {
    @Override
    public final Object fetch(ArrayList staticResourceArrayList, FetchContext context) {
        return ((StaticResource) staticResourceArrayList.get(0)).getCreativeType();
    }
}
