/*
 * Applies a display listener, taken from an argument list, to an ad view controller.
 */
package unnamed;

import com.applovin.adview.AdViewController;
import com.applovin.sdk.AppLovinAdDisplayListener;

import java.util.ArrayList;

public final class AdDisplayListenerCommand implements AdFieldExtractor {
    @Override
    public final Object extract(ArrayList list, InvocationContext invocationContext) {
        ((AdViewController) list.get(0)).setAdDisplayListener((AppLovinAdDisplayListener) list.get(1));
        return null;
    }
}
