package unnamed;

import java.util.ArrayDeque;

public final class GlideUrlLoader implements h67 {
    public final MultiInterfaceDelegate modelCacheFactory;
    public static final OptionKey TIMEOUT_OPTION = OptionKey.create(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");


    @Override
    public final g67 a(Object model, int width, int height, LoadOptions2 options) {
        UrlCacheKey url = (UrlCacheKey)model;
        BoundedCache cache = (ItemPoolRecycler)this.modelCacheFactory.value;
        ModelCacheKey key = ModelCacheKey.obtain(url);
        Object cached = cache.get(key);
        // The lookup key goes back to the shared pool once it has been used.
        ArrayDeque pool = ModelCacheKey.POOL;
        synchronized (pool) {
            pool.offer(key);
        }
        UrlCacheKey cachedUrl = (UrlCacheKey)cached;
        if (cachedUrl == null) {
            cache.put(ModelCacheKey.obtain(url), url);
        } else {
            url = cachedUrl;
        }

        int timeout = (Integer)options.get(TIMEOUT_OPTION);
        return new g67(url, new a65(url, timeout));
    }

    @Override
    public final boolean b(Object model) {
        UrlCacheKey url = (UrlCacheKey)model;
        return true;
    }

    public GlideUrlLoader(MultiInterfaceDelegate modelCacheFactory) {
        this.modelCacheFactory = modelCacheFactory;
    }
}
