/*
 * Returns the appId of the FiveAdConfig at index 0 of the list; the row argument is not used.
 */
package unnamed;

import com.five_corp.ad.FiveAdConfig;

import java.util.ArrayList;

public final class AppIdExtractor2 implements AdFieldExtractor {
    @Override
    public final Object extract(ArrayList resultSet, InvocationContext row) {
        return ((FiveAdConfig) resultSet.get(0)).appId;
    }
}
