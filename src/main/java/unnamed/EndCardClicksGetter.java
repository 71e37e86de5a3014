/*
 * Reads the end-card clicks from the first AdParams in the list it is given.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class EndCardClicksGetter implements AdParamsReader {
    @Override
    public final Object extract(final ArrayList list, final InvocationContext invocationContext) {
        // An empty list throws IndexOutOfBoundsException; the context argument is not read.
        return ((AdParams)list.get(0)).getEndCardClicks();
    }
}
