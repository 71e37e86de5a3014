/*
 * Reads the click tracking list from the first argument, cast to VideoClicks. The context is
 * ignored.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.VideoClicks;

public final class ClickTrackingExtractor implements DataFetcher {
    @Override
    public Object fetch(ArrayList list, InvocationContext context) {
        return ((VideoClicks)list.get(0)).getClickTrackingList();
    }

}
