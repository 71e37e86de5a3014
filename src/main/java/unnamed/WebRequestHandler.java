/*
 * Maps a type string to a WebRequestEvent. One string yields COMPLETE, another yields FAILED, and
 * anything else yields null.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.services.core.request.WebRequestEvent;

import java.util.ArrayList;

/**
 * Handles web request events and returns corresponding WebRequestEvent instances.
 */
public final class WebRequestHandler implements DataFetcher {
    @Override
    public final Object execute(ArrayList arrayList, InvocationContext context) {
        int index = 0;
        // The first element must be a String; an empty list throws IndexOutOfBoundsException.
        String type = (String) arrayList.get(0);
        int hashCode = type.hashCode();
        // The hash only narrows the match, and equals() confirms it, because different strings can
        // share a hash.
        if (hashCode != 183181625) {
            if (hashCode == 2066319421 && type.equals(StringFog.decrypt("", ""))) {
                index = 1;
            } else {
                index = -1;
            }
        } else if (!type.equals(StringFog.decrypt("", ""))) {
            index = -1;
        }
        // Index 0 gives COMPLETE, 1 gives FAILED and -1 gives null.
        if (index != 0) {
            if (index != 1) {
                return null;
            }
            return WebRequestEvent.FAILED;
        }
        return WebRequestEvent.COMPLETE;
    }
}
