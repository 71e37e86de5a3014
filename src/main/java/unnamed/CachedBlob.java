/*
 * Immutable entry pairing a key with a byte payload and its creation and last-access times, stored
 * exactly as passed.
 */
package unnamed;

public final class CachedBlob {
    public final String key;
    public final byte[] data;
    public final long createdAt;
    public final long lastAccessed;
    public CachedBlob(String key, byte[] data, long createdAt, long accessedAt) {
        this.key = key;
        this.data = data;
        this.createdAt = createdAt;
        this.lastAccessed = accessedAt;
    }
}
