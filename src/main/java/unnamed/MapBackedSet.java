package unnamed;

import java.util.Map;

/**
 * Is a MultiMap that wraps the given map by passing it straight to HeaderMap.
 */
public final class MapBackedSet extends HeaderMap implements MultiMap {
    public MapBackedSet(Map map) {
        super(map);
    }
}
