/*
 * SaveableRegistry that forwards create, contains, snapshot and lookup unchanged to a wrapped
 * DefaultSaveableRegistry and returns its results as they are. It also holds a CacheEvictTask
 * given at construction.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class DelegatingRegistry implements SaveableRegistry {
    public final DefaultSaveableRegistry registry;
    public final CacheEvictTask fallback;

    public DelegatingRegistry(DefaultSaveableRegistry registry, CacheEvictTask fallback) {
        this.registry = registry;
        this.fallback = fallback;
    }

    @Override // unnamed.SaveableRegistry
    public final RegistryEntry create(String key, Function0 function0) {
        // The wrapped registry decides which entry to return for the key and provider function;
        // nothing is added at this layer.
        return this.registry.create(key, function0);
    }

    @Override // unnamed.SaveableRegistry
    public final boolean contains(Object value) {
        return this.registry.contains(value);
    }

    @Override // unnamed.SaveableRegistry
    public final Map snapshot() {
        return this.registry.snapshot();
    }

    @Override // unnamed.SaveableRegistry
    public final Object lookup(String key) {
        return this.registry.lookup(key);
    }
}
