/*
 * Reads the first argument as an ad spot and returns whether its loaded content is a video ad, as
 * a boxed Boolean; any other arguments are ignored.
 */
package unnamed;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.ArrayList;

public final class VideoAdFilter implements DataFetcher {
    @Override
    public final Object fetch(final ArrayList arguments, final InvocationContext invocationContext) {
        final InneractiveAdSpot inneractiveAdSpot = (InneractiveAdSpot) arguments.get(0);
        return inneractiveAdSpot.getAdContent().isVideoAd();
    }
}
