/*
 * Builds a new AppServices on every get call from a context held directly and values pulled fresh
 * from six providers, plus a ClockSource and an IdGenerator2 made here. The providers are queried
 * in a fixed order, the third cache store being read after the clock and id generator are made,
 * and each value is cast to the type AppServices expects. Nothing is cached, so repeated calls
 * give separate AppServices objects built from what the providers return at that time.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceProvider2 implements Provider3 {
    public final ContextHolder2 contextHolder;
    public final Provider3 settingsStoreProvider;
    public final Provider3 cacheStoreProvider;
    public final ServiceProvider3 executorHolderProvider;
    public final Provider3 executorProvider;
    public final Provider3 secondCacheStoreProvider;
    public final Provider3 thirdCacheStoreProvider;

    public ServiceProvider2(ContextHolder2 contextHolder2, Provider3 provider3, Provider3 provider32, ServiceProvider3 serviceProvider3, Provider3 provider33, Provider3 provider34, Provider3 provider35) {
        this.contextHolder = contextHolder2;
        this.settingsStoreProvider = provider3;
        this.cacheStoreProvider = provider32;
        this.executorHolderProvider = serviceProvider3;
        this.executorProvider = provider33;
        this.secondCacheStoreProvider = provider34;
        this.thirdCacheStoreProvider = provider35;
    }

    @Override // unnamed.Provider3
    public final Object get() {
        // A provider that returns the wrong type fails with ClassCastException at the constructor
        // call below, after all providers have already been queried.
        Object obj = this.contextHolder.instance;
        Object obj2 = this.settingsStoreProvider.get();
        Object obj3 = this.cacheStoreProvider.get();
        Object obj4 = this.executorHolderProvider.get();
        Object obj5 = this.executorProvider.get();
        Object obj6 = this.secondCacheStoreProvider.get();
        ClockSource clockSource = new ClockSource((byte) 27);
        IdGenerator2 idGenerator2 = new IdGenerator2((byte) 26);
        Object obj7 = this.thirdCacheStoreProvider.get();
        return new AppServices((Context) obj, (SettingsStore) obj2, (CacheStore) obj3, (ExecutorHolder) obj4, (Executor) obj5, (CacheStore) obj6, clockSource, idGenerator2, (CacheStore) obj7);
    }
}
