/*
 * Builds small request-parameter maps: a two-entry JsonParams body filled through putParam, or a
 * one-entry HashMap of strings.
 */
package unnamed;

import java.util.HashMap;

/**
 * The request-parameter maps that the compiler pulled out of the callers: a body of two named
 * values, or a query of one.
 */
public final class MapUtils {
    public static JsonParams newTwoEntryMap(String k1, String v1, String k2, String v2) {
        JsonParams map = new JsonParams();
        map.putParam(k1, v1);
        map.putParam(k2, v2);
        return map;
    }

    /**
     * Returns a new mutable HashMap, so the caller may add more entries.
     */
    public static HashMap<String, String> newSingleEntryMap(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
