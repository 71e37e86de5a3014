/*
 * Adapter that takes the first list element as an Ad message and returns its display field; an
 * empty list throws.
 */
package unnamed;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class DisplayAdapterFunction implements FieldAdapter {
    @Override
    public final Object adapt(ArrayList arrayList, InvocationContext context) {
        return ((Ad) arrayList.get(0)).getDisplay();
    }
}
