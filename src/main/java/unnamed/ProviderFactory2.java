/*
 * Builds a new object on every get call from two injected providers, with the type byte choosing
 * which. Type 0 makes a SettingsStore from a context and a resolved AdRequestHandler. Any other
 * value makes a CacheStore from fresh helpers, a resolved ApiClient and the second provider
 * itself.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory2 implements Provider3 {
    public final byte type;
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;

    public ProviderFactory2(Provider3 first, Provider3 second, byte b) {
        this.type = b;
        this.firstProvider = first;
        this.secondProvider = second;
    }

    @Override
    public final Object get() {
        byte type = this.type;
        Provider3 first = this.firstProvider;
        switch (type) {
            case 0:
                // Both providers must be ContextHolder2 instances, or these casts fail.
                Context context = (Context) ((ContextHolder2) first).context;
                AdRequestHandler handler = (AdRequestHandler) ((ContextHolder2) this.secondProvider).get();
                return new SettingsStore(context, handler);
            default:
                ClockSource clock = new ClockSource((byte) 27);
                IdGenerator2 idGenerator = new IdGenerator2((byte) 26);
                ApiClient api = (ApiClient) ((ContextHolder2) first).get();
                Executor2 executor = Executor2.DEFAULT;
                // The second provider is passed on unresolved, not as the value its get would
                // return.
                Provider3 cache = this.secondProvider;
                return new CacheStore(clock, idGenerator, executor, api, cache);
        }
    }
}
