/*
 * Pulls the store field out of the first argument, which must be an ads config object.
 */
package unnamed;

import com.fyber.FairBid;

import java.util.ArrayList;

public final class AdsConfigStoreExtractor implements AdFieldExtractor
{
    @Override
    public final Object extract(final ArrayList list, final InvocationContext invocationContext) {
        // An empty list throws IndexOutOfBoundsException, and a first element of another type
        // throws ClassCastException.
        return ((FairBid.AdsConfig)list.get(0)).store;
    }
}
