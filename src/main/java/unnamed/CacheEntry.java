/*
 * Mutable record of one cached item; headers starts as an immutable empty map rather than null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CacheEntry {
    public String key;
    public Map headers = Collections.EMPTY_MAP;
    public byte[] data;
    public long fetchedAtMs;
    public long staleAtMs;
    public long expiresAtMs;
    public List entries;
    public long sizeBytes;
}
