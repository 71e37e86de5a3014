/*
 * Reads the app id from a FairBid.AdsConfig given as the first argument.
 */
package unnamed;

import com.fyber.FairBid;

import java.util.ArrayList;

public final class AppIdLoader implements AdFieldExtractor {
    @Override
    public final Object extract(ArrayList args, InvocationContext invocationContext) {
        // Throws IndexOutOfBoundsException on an empty list and ClassCastException if element 0 is
        // another type.
        return ((FairBid.AdsConfig) args.get(0)).appId;
    }
}
