/*
 * Maps the first string argument to an InMobi placement type, either fullscreen or inline, and
 * returns null for any other string.
 */
package unnamed;

import com.inmobi.ads.AdContainer;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class PlacementTypeConverter implements AdFieldExtractor {
    public PlacementTypeConverter() {}

    @Override
    public final Object extract(ArrayList arrayList, InvocationContext invocationContext) {
        // Expects at least one element: an empty list throws IndexOutOfBoundsException, and a
        // non-string element throws ClassCastException.
        String str = (String) arrayList.get(0);
        // The hash code switch narrows the candidates, and equals confirms the match, so a string
        // that only shares a hash code falls through to null.
        switch (str.hashCode()) {
            case -1097819034:
                if (str.equals(StringFog.decrypt("", ""))) {
                    return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
                }
                break;
            case 1554700484:
                if (str.equals(StringFog.decrypt("", ""))) {
                    return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
                }
                break;
        }
        return null;
    }
}
