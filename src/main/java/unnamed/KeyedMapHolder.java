/*
 * Mutable pair of a string key and a raw map; both fields stay null until assigned.
 */
package unnamed;

import java.util.Map;

public final class KeyedMapHolder {
    public String key;
    public Map map;
}
