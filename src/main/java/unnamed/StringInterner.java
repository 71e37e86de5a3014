/*
 * Returns the first String seen for each equal value, keeping every value passed in in a shared
 * static map.
 */
package unnamed;

import java.util.HashMap;

public abstract class StringInterner {
    public static final HashMap pool = new HashMap<>();

    public static String intern(String v) {
        String a = (String)pool.get(v);
        if (a == null) {
            pool.put(v, v);
            a = v;
        }
        return a;
    }
}
