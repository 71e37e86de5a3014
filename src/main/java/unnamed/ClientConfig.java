/*
 * Builds an immutable client configuration from a ClientConfigBuilder, copying its values and
 * filling defaults wherever the builder left them null. The constructor resolves the name first,
 * possibly by blocking on a coroutine, because the lazy resolver scope is built from it, and it
 * assigns interceptors before the KeysetManager that reads them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ClientConfig implements ClientApi, ClientScope, ClientHandle {
    public final MessageItemBinding config;
    public final TaggedHolder3 requestFactory;
    public final FieldCodecI cache;
    public final ArrayList listeners;
    public final ExecutionContext context;
    public final Clock clock;
    public final boolean verbose;
    public final boolean strict;
    public final DelegatingResolver lazyScope;
    public final EmptyList emptyExtras;
    public final List interceptors;
    public final String name;
    public final Policy policy;
    public final Url sink;
    public final String tag;
    public final KeysetManager flags;

    public ClientConfig(ClientConfigBuilder builder) {
        this.config = (MessageItemBinding) builder.bindingProvider.provide();
        this.requestFactory = (TaggedHolder3) builder.flagProvider.get();
        String resolvedName = builder.name;
        // With no name set, the name comes from a suspend lambda run through runBlocking, which
        // blocks the constructing thread until the lambda finishes.
        if (resolvedName == null) {
            MultiStateSuspendLambda nameLoader = new MultiStateSuspendLambda(builder, null, (byte) 6);
            resolvedName = (String) Builders.runBlocking(EmptyCoroutineContext.INSTANCE, nameLoader);
        }
        // Only a non-null name is validated; a null name stays allowed.
        if (resolvedName != null) {
            AnimatableFactory.validate(resolvedName);
        } else {
            resolvedName = null;
        }
        this.name = resolvedName;
        new DataSourceHolder(null, null, 7);
        this.interceptors = builder.interceptors;
        this.emptyExtras = builder.emptyExtras;
        // Reads this.name and this.config, so both must be assigned before this line.
        this.lazyScope = CoreUtils.lazyOf(new ResolverDelegate((ResolverContext) this.config.value, this.name));
        this.cache = new FieldCodecI((byte) 14);
        this.sink = builder.sink;
        this.listeners = builder.listeners;
        Policy builderPolicy = builder.policy;
        if (builderPolicy == null) {
            builderPolicy = DefaultPolicy.INSTANCE;
        }
        this.policy = builderPolicy;
        this.context = ExecutionContext.INSTANCE;
        Clock builderClock = builder.clock;
        // A null builder clock falls back to one created from Clock.DEFAULT, just as a null policy
        // falls back to DefaultPolicy.INSTANCE above.
        this.clock = builderClock == null ? IabProductIds.create(Clock.DEFAULT) : builderClock;
        Boolean strictFlag = builder.strict;
        // Unset Boolean flags, strict here and verbose below, both default to false.
        this.strict = strictFlag != null ? strictFlag.booleanValue() : false;
        Boolean verboseFlag = builder.verbose;
        this.verbose = verboseFlag != null ? verboseFlag.booleanValue() : false;
        this.tag = builder.tag;
        this.flags = new KeysetManager(this.interceptors, (byte) 6);
    }
}
