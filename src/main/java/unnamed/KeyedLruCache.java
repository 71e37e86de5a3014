package unnamed;

import coil.memory.MemoryCache;

public final class KeyedLruCache extends BaseLruCache
{

    public final byte kind;
    public final Object owner;

    public KeyedLruCache(ConfigStore configStore)
    {
        super(20);
        kind = 1;
        owner = configStore;
    }

    @Override
    public final Object create(Object key)
    {
        switch (kind)
        {
            case 1:
            {
                String appId = (String) key;
                Preconditions4.checkNotNull(appId);
                ConfigStore configStore = (ConfigStore) this.owner;
                configStore.checkInitialized();
                Preconditions4.checkNotNull(appId);
                ConfigDao configDao = configStore.storage.configDao;
                Checks.requireNonNull(configDao);
                ConfigRow configRow = configDao.findConfig(appId);
                ResultSource content = null;
                if (configRow == null)
                {
                    // There was no existing row in the database, so do nothing
                    return content;
                }
                LoggerImpl logger = ((ServiceHolder) configStore.owner).logger;
                ServiceHolder.checkLogger(logger);
                logger.warnings.logWarning(appId, "Populate EES config from database on cache miss. appId");
                content = configStore.parseConfig(appId, (byte[]) configRow.data);
                configStore.putConfig(appId, content);
                return (ResultSource) configStore.cache.snapshot().get(appId);
            }
            default:
                return super.create(key);
        }
    }

    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue)
    {
        switch (kind)
        {
            case 0:
            {
                MemoryCache.Key k1 = (MemoryCache.Key) key;
                MemoryEntry value = (MemoryEntry) oldValue;
                MemoryEntry replacement = (MemoryEntry) newValue;
                ((TypedHolder) ((Keyset) owner).cache).put(k1, value.bitmap, value.metadata, value.size);
                return;
            }
            default:
                super.entryRemoved(evicted, key, oldValue, newValue);
                return;
        }

    }

    @Override
    public final int sizeOf(Object key, Object value)
    {
        switch (kind)
        {
            case 0:
            {
                MemoryCache.Key k = (MemoryCache.Key) key;
                return ((MemoryEntry) value).size;
            }
            default:
                return super.sizeOf(key, value);
        }
    }

    public KeyedLruCache(int maxSize, Keyset keyset)
    {
        super(maxSize);
        kind = 0;
        owner = keyset;
    }
}
