/*
 * Builds an immutable session configuration from an AvSession builder. Each setting is copied from
 * the builder, and most settings fall back to a default when the builder left them null. The name
 * is resolved by a blocking coroutine when the builder gave none. Several defaults are built from
 * values already assigned, so the assignment order in the constructor matters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ConfigurableSession implements SessionOptions, ClientOptions, ResolverOptions {

    public final TaggedHolder3 clientFactory;
    public final DelegatingResolver factory;
    public final MessageItemBinding dispatcher;
    public final DataSourceHolder options;
    public final ConfigConstants retryPolicy;
    public final List items;
    public final EmptyList emptyItems;
    public final RequestKey listeners;
    public final ArrayList pendingItems;
    public final ScopeProvider scope;
    public final SessionContext context;
    public final SerializerConfig serializer;
    public final String tag;
    public final boolean isEnabled;
    public final boolean isDebug;
    public final ExecutorHolder sessionState;
    public final String name;

    /**
     * The dispatcher and clientFactory come from the builder's providers on each construction, and
     * unlike the other settings they have no null fallback.
     */
    public ConfigurableSession(AvSession builder) {
        this.dispatcher = (MessageItemBinding) builder.dispatcherProvider.create();
        this.clientFactory = (TaggedHolder3) builder.clientFactoryProvider.get();
        String str = builder.name;
        // Builders.runBlocking blocks the calling thread until the lambda finishes, so building a
        // session without a name can stall the caller for as long as that lookup takes.
        if (str == null) {
            // Resolve the name synchronously when the builder did not supply one
            MultiStateSuspendLambda lambda = new MultiStateSuspendLambda(builder, null, (byte) 5);
            str = (String) Builders.runBlocking(EmptyCoroutineContext.INSTANCE, lambda);
        }
        if (str != null) {
            // Only a non-null name is validated, and a name that is still null after the lookup is
            // stored as null.
            AnimatableFactory.validateName(str);
        } else {
            str = null;
        }
        this.name = str;
        DataSourceHolder dataSourceHolder = builder.options;
        this.options = dataSourceHolder == null ? new DataSourceHolder(null, null, 7) : dataSourceHolder;
        this.items = builder.items;
        this.emptyItems = builder.emptyItems;
        DelegatingResolver delegatingResolver = builder.factory;
        // The default resolver needs dispatcher.client and the resolved name, so both must be
        // assigned before this line.
        this.factory = delegatingResolver == null ? Resolvers.wrap(new ResolverDelegate((ClientHandle) this.dispatcher.client, this.name)) : delegatingResolver;
        ConfigConstants configConstants = builder.retryPolicy;
        this.retryPolicy = configConstants == null ? new ConfigConstants((byte) 14) : configConstants;
        this.listeners = builder.listeners;
        this.pendingItems = builder.pendingItems;
        ScopeProvider scopeProvider = builder.scope;
        this.scope = scopeProvider == null ? ScopeProviders.DEFAULT : scopeProvider;
        SessionContext sessionContext = builder.context;
        this.context = sessionContext == null ? SessionContext.DEFAULT : sessionContext;
        SerializerConfig serializerConfig = builder.serializer;
        this.serializer = serializerConfig == null ? IabProductIds.create(SerializerConfig.BASE) : serializerConfig;
        Boolean bool2 = builder.isEnabled;
        // A missing isEnabled or isDebug flag is read as false.
        this.isEnabled = bool2 != null ? bool2.booleanValue() : false;
        Boolean bool3 = builder.isDebug;
        this.isDebug = bool3 != null ? bool3.booleanValue() : false;
        this.tag = builder.tag;
        ExecutorHolder executorHolder = builder.sessionState;
        this.sessionState = executorHolder == null ? new ExecutorHolder(this.items) : executorHolder;
    }
}
