/*
 * Resolves each stored provider into its current value and returns the results keyed as in the
 * providers map. Each call to get queries every provider again and builds a fresh map. Callers
 * cannot modify the returned map.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class LinkedMapHolder extends MapHolder {
    public static final int EMPTY_FLAGS = 0;

    static {
        MapProviders.of(Collections.EMPTY_MAP);
    }

    public static MapBuilder create(int i) {
        return new MapBuilder(i);
    }

    @Override
    public final Map get() {
        Map map = this.providers;
        // The result map is sized to the number of providers, so filling it never needs a resize.
        Map result = MapUtils.newMapWithCapacity(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Each value must be a Provider4, or the cast throws.
            result.put(entry.getKey(), ((Provider4) entry.getValue()).get());
        }
        return Collections.unmodifiableMap(result);
    }

    public LinkedMapHolder(LinkedHashMap linkedHashMap) {
        super(linkedHashMap);
    }
}
