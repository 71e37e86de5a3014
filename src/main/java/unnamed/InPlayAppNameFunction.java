/*
 * Returns the app name of the CBInPlay at index 0 of the argument list. An empty list throws
 * IndexOutOfBoundsException.
 */
package unnamed;

import com.chartboost.sdk.InPlay.CBInPlay;

import java.util.ArrayList;

public final class InPlayAppNameFunction implements DataFetcher {

    @Override
    public final Object invoke(ArrayList arrayList, InvocationContext invocationContext) {
        return ((CBInPlay) arrayList.get(0)).getAppName();
    }
}
