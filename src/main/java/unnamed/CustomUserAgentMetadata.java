/*
 * Holds user-agent properties and tags, with each copied into its own new collection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

public final class CustomUserAgentMetadata {
    public static final ContextKey TAG = new ContextKey("CustomUserAgentMetadata");
    public final LinkedHashMap properties;
    public final ArrayList tags;

    public CustomUserAgentMetadata(Map map, List list) {
        // Forces a NullPointerException early when the list is null.
        list.getClass();
        this.properties = new LinkedHashMap(map);
        this.tags = new ArrayList(list);
    }

    public CustomUserAgentMetadata(LinkedHashMap linkedHashMap, int defaultsMask) {
        // Bit 1 of the mask swaps in EmptyMap.INSTANCE for the given map; tags always start empty.
        this((defaultsMask & 1) != 0 ? EmptyMap.INSTANCE : linkedHashMap, EmptyList.INSTANCE);
    }
}
