/*
 * Ignores both arguments and returns the listener currently held statically by SAVideoAd.
 */
package unnamed;

import java.util.ArrayList;

import tv.superawesome.sdk.publisher.SAVideoAd;

public final class VideoAdListenerProvider implements AdFieldExtractor {

    @Override
    public final Object extract(ArrayList arrayList, InvocationContext invocationContext) {
        return SAVideoAd.getListener();
    }
}
