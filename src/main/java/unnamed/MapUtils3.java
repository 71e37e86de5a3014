/*
 * Merges the second map field into the first and returns the result. An empty source returns the
 * first instance unchanged; otherwise an immutable first map is replaced by a mutable copy before
 * putAll.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapUtils3 {
    public static LiteMapField mergeMaps(Object obj, Object obj2) {
        LiteMapField merged = (LiteMapField) obj;
        AbstractMap source = (LiteMapField) obj2;
        if (!source.isEmpty()) {
            if (!merged.isMutable) {
                merged = merged.mutableCopy();
            }
            merged.ensureMutable();
            if (!source.isEmpty()) {
                merged.putAll(source);
            }
        }
        return merged;
    }
}
