/*
 * Returns the placement type of the first ad type in the list, ignoring the context; an empty list
 * throws.
 */
package unnamed;

import com.fyber.fairbid.internal.Constants;

import java.util.ArrayList;

public final class AdTypePlacementResolver implements DataFetcher {

    @Override
    public final Object getPlacementType2(ArrayList supportedAdTypes, InvocationContext adTypePosition) {
        return ((Constants.AdType) supportedAdTypes.get(0)).getPlacementType();
    }
}
