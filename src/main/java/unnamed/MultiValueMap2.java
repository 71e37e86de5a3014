/*
 * String keys mapped to lists of values, with default helpers built on valuesFor and entries.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/*
 * Map-like view from string keys to lists of values.
 */
public interface MultiValueMap2 {

    /**
     * Null when the key has no list or the list is empty; otherwise the list's first element.
     */
    default Object get(String key) {
        List<Object> fetched_array = valuesFor(key);
        if (fetched_array != null) {
            return CollectionsKt.firstOrNull(fetched_array);
        }
        return null;
    }

    Set entries();

    boolean isReadOnly();

    List valuesFor(String key);

    boolean isSealed();

    boolean isEmpty();

    /**
     * Passes each entry's key and value list to the function, in the order entries() iterates.
     */
    default void forEachEntry(Function2 function2) {

        for (Map.Entry entry : (Set<Map.Entry>) entries()) {
            function2.invoke((String) entry.getKey(), (List) entry.getValue());
        }
    }

}
