/*
 * Returns the creatives of the first list element, cast to InLine; an empty list throws
 * IndexOutOfBoundsException.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.InLine;

public final class CreativeExtractor implements DataFetcher
{
    public final Object extractCreatives(final ArrayList list, final InvocationContext invocationContext) {
        return ((InLine)list.get(0)).getCreatives();
    }
}
