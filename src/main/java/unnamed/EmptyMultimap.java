/*
 * A shared MultiMap with no keys and no values that reports itself complete and empty.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

public final class EmptyMultimap implements MultiMap {
    public static final EmptyMultimap INSTANCE = new EmptyMultimap();

    @Override // unnamed.MultiMap
    public final Set keySet() {
        return EmptySet.INSTANCE;
    }

    @Override // unnamed.MultiMap
    public final boolean isComplete() {
        return true;
    }

    /**
     * Every name, including null, gives the same empty list.
     */
    @Override // unnamed.MultiMap
    public final List getValues(String name) {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any MultiMap that reports isEmpty, not only to this instance.
        return (obj instanceof MultiMap) && ((MultiMap) obj).isEmpty();
    }

    @Override // unnamed.MultiMap
    public final boolean isEmpty() {
        return true;
    }
}
