/*
 * A live set view over an InternalConcurrentMap whose kind picks the element type: kind 0 treats
 * elements as Map.Entry pairs, and any other kind treats them as keys. Lookups, removals, clear,
 * size and isEmpty all go straight to the backing map, so changes through the view change the map
 * and map changes show in the view. Iteration is delegated to MapEntryIterator with the matching
 * kind.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySetView extends AbstractSet {
    public final byte kind;
    public final InternalConcurrentMap map;

    public MapEntrySetView(final InternalConcurrentMap map, final byte kind) {
        super();
        this.kind = kind;
        this.map = map;
    }

    public final void clear() {
        switch (this.kind) {
            case 0: {
                this.map.clear();
                return;
            }
            default: {
                this.map.clear();
            }
        }
    }

    public final boolean contains(final Object o) {
        switch (this.kind) {
            case 0: {
                // An entry matches only if its key is non-null, the map holds a non-null value for
                // that key, and the value-strength equivalence finds the two values equal. For
                // example, with a mapped to 2, the entry a=1 is not contained.
                if (o instanceof Map.Entry) {
                    final Map.Entry entry = (Map.Entry)o;
                    final Object key = entry.getKey();
                    if (key == null) {
                        return false;
                    }
                    final Object value = this.map.get(key);
                    if (value != null && this.map.entryHelper.valueStrength().defaultEquivalence().equivalent(entry.getValue(), value)) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                return this.map.containsKey(o);
            }
        }
    }

    public final boolean isEmpty() {
        switch (this.kind) {
            case 0: {
                return this.map.isEmpty();
            }
            default: {
                return this.map.isEmpty();
            }
        }
    }

    public final Iterator iterator() {
        switch (this.kind) {
            case 0: {
                return new MapEntryIterator(this.map, (byte)0);
            }
            default: {
                return new MapEntryIterator(this.map, (byte)1);
            }
        }
    }

    public final boolean remove(final Object o) {
        switch (this.kind) {
            case 0: {
                boolean b = false;
                if (o instanceof Map.Entry) {
                    final Map.Entry entry = (Map.Entry)o;
                    final Object key = entry.getKey();
                    if (key != null) {
                        // Uses the two-argument remove, so the mapping is dropped only while the
                        // key still maps to the entry's value.
                        if (this.map.remove(key, entry.getValue())) {
                            b = true;
                        }
                    }
                }
                return b;
            }
            default: {
                // As a key view, success means the map had a non-null value under that key.
                return this.map.remove(o) != null;
            }
        }
    }

    public final int size() {
        switch (this.kind) {
            case 0: {
                return this.map.size();
            }
            default: {
                return this.map.size();
            }
        }
    }
}
