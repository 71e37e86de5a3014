/*
 * Gives fixed store and cache objects, each made once per instance, while identifier lookups are
 * refused.
 */
package unnamed;

public final class StorageProvider implements StorageConfig {
    public final DefaultStore store = new DefaultStore();
    public final ProxyHandler2 cache = new ProxyHandler2((byte) 4);

    @Override // unnamed.StorageConfig
    public final Store getStore() {
        return this.store;
    }

    @Override // unnamed.StorageConfig
    public final String getIdentifier() {
        // Always throws UnsupportedOperationException, so any caller asking for an identifier
        // fails.
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.StorageConfig
    public final MutableHeaders getCache() {
        return this.cache;
    }
}
