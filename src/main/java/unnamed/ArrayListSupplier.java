/*
 * Returns a new, empty ArrayList with an initial capacity of 2 on each call.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements Serializable, ObjectSupplier {
    @Override
    public final Object zza_7() {
        return new ArrayList(2);
    }
}
