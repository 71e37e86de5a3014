/*
 * Contract for a writable header map: put one name and value, merge a map, read the headers back,
 * or clear them.
 */
package unnamed;

import java.util.Map;

public interface MutableHeaders {
    void clear();

    Map getHeaders();

    void put(String name, String value);

    void putAllHeaders(Map map);
}
