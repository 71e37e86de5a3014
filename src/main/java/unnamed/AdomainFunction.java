/*
 * Looks up one advertiser domain on an Ad: argument 0 is the Ad, and argument 1 is the index
 * passed to getAdomain.
 */
package unnamed;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class AdomainFunction implements DataFetcher {
    @Override
    public final Object call(ArrayList args, InvocationContext context) {
        return ((Ad) args.get(0)).getAdomain((Integer) args.get(1));
    }
}
