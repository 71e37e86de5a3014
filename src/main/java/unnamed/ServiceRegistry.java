/*
 * Plain holder of sixteen mutable handle slots, five stores and eleven caches, with no logic of
 * its own. Every slot is null until something assigns it.
 */
package unnamed;

public final class ServiceRegistry implements Registry {
    public StoreHandle primaryStore;
    public StoreHandle secondaryStore;
    public CacheHandle primaryCache;
    public CacheHandle secondaryCache;
    public StoreHandle tertiaryStore;
    public CacheHandle tertiaryCache;
    public StoreHandle quaternaryStore;
    public CacheHandle quaternaryCache;
    public StoreHandle quinaryStore;
    public CacheHandle quinaryCache;
    /**
     * The cache slots continue past the store slots: caches run from primary to undenary, while
     * stores stop at quinary.
     */
    public CacheHandle senaryCache;
    public CacheHandle septenaryCache;
    public CacheHandle octonaryCache;
    public CacheHandle nonaryCache;
    public CacheHandle denaryCache;
    public CacheHandle undenaryCache;
}
