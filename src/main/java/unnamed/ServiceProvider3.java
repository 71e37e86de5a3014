/*
 * Provider whose get builds one of two objects, chosen by the kind byte, from three other
 * providers. Kind 0 makes an ExecutorHolder from a held context, a cache store and client
 * settings. Any other kind makes a ServiceBundle from a new clock and id generator plus three
 * provided components. Every call builds a fresh object.
 */
package unnamed;

import android.content.Context;

public final class ServiceProvider3 implements Provider3 {
    public final byte kind;
    public final Provider3 contextProvider;
    public final Provider3 configProvider;
    public final Provider3 clientProvider;

    public ServiceProvider3(Provider3 contextProvider, Provider3 configProvider, Provider3 clientProvider, byte kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs contextProvider to be a ContextHolder2 and reads its value directly
                // instead of calling get. Other provider types fail the cast.
                ContextHolder2 contextHolder = (ContextHolder2) this.contextProvider;
                return new ExecutorHolder((Context) contextHolder.value, (CacheStore) this.configProvider.get(), (ClientSettings) ((ClientSettingsProvider) this.clientProvider).get(), (byte) 17);
            default:
                ClockSource clockSource = new ClockSource((byte) 27);
                IdGenerator2 idGenerator = new IdGenerator2((byte) 26);
                // This branch casts the same three fields to different provider types, so an
                // instance only works for the kind it was built with.
                CoreComponent coreComponent = (CoreComponent) ((CoreComponentProvider) this.contextProvider).get();
                return new ServiceBundle(clockSource, idGenerator, coreComponent, (AppServices) ((ServiceProvider2) this.configProvider).get(), (ComingSoonBinding) ((ComingSoonBindingProvider) this.clientProvider).get());
        }
    }
}
