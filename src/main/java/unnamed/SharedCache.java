/*
 * Holds one static concurrent map, created once when the class loads.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SharedCache {
    public static final ConcurrentHashMap entries;
    
    static {
        entries = new ConcurrentHashMap();
    }
}
