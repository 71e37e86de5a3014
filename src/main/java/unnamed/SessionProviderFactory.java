/*
 * A provider that builds a new SessionController on every get call, pulling each dependency from
 * its own provider at that moment. Six dependencies come from CompositeMarker providers and are
 * cast to their expected types. The coroutine context is read directly from an InstanceHolder.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SessionProviderFactory implements CompositeMarker {
    public final CompositeMarker sessionFactoryProvider;
    public final CompositeMarker sessionConfigProvider;
    public final CompositeMarker sessionLoggerProvider;
    public final CompositeMarker sessionProvider;
    public final CompositeMarker sessionSettingsProvider;
    public final CompositeMarker fractionResolverProvider;
    /**
     * Unlike the other dependencies, this one holds a ready value, so every controller receives
     * the same context object.
     */
    public final InstanceHolder contextProvider;

    public SessionProviderFactory(CompositeMarker fractionResolverProvider, CompositeMarker sessionFactoryProvider, CompositeMarker sessionConfigProvider, CompositeMarker sessionProvider, CompositeMarker sessionLoggerProvider, CompositeMarker sessionSettingsProvider, InstanceHolder contextProvider) {
        super();
        this.fractionResolverProvider = fractionResolverProvider;
        this.sessionFactoryProvider = sessionFactoryProvider;
        this.sessionConfigProvider = sessionConfigProvider;
        this.sessionProvider = sessionProvider;
        this.sessionLoggerProvider = sessionLoggerProvider;
        this.sessionSettingsProvider = sessionSettingsProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached. Each call asks every provider again, so whether controllers share
        // parts depends on those providers. A provider that returns the wrong type fails here with
        // a ClassCastException. Arguments follow the constructor's parameter order, not the field
        // order.
        return new SessionController((FractionResolver) this.fractionResolverProvider.get(), (SessionFactory) this.sessionFactoryProvider.get(), (SessionConfig) this.sessionConfigProvider.get(), (Session) this.sessionProvider.get(), (SessionLogger) this.sessionLoggerProvider.get(), (SessionSettings) this.sessionSettingsProvider.get(), (CoroutineContext) this.contextProvider.instance);
    }
}
