/*
 * DataFetcher that returns the video of the first Ad in the list.
 */
package unnamed;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class VideoUrlHandler implements DataFetcher {
    @Override
    public Object extract(ArrayList items, InvocationContext context) {
        return ((Ad) items.get(0)).getVideo();
    }
}
