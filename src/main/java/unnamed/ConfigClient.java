/*
 * Builds a client configuration from a builder, copying its settings and filling defaults for
 * anything the builder left empty. A missing name is obtained by running a config load task, and a
 * name that is present is validated. Later fields depend on earlier ones: the holder needs the
 * binding and the name, and the listener registry needs the interceptors.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ConfigClient implements ClientSettings, ClientFeatures, ClientContext
{
    public final MessageItemBinding binding;
    public final ClientKey key;
    public final String name;
    public final List interceptors;
    public final EmptyList extensions;
    public final TaggedHolder3 holder;
    public final EventRegistry eventRegistry;
    public final CredentialsProvider credentialsProvider;
    public final ArrayList requestItems;
    public final RetryPolicy retryPolicy;
    public final ContentEncoding encoding;
    public final ClockSource clock;
    public final boolean loggingEnabled;
    public final boolean strictMode;
    public final String label;
    public final ListenerRegistry listeners;

    public ConfigClient(final ConfigClientBuilder builder) {
        // The binding is created first because the default holder below reads its settings.
        this.binding = (MessageItemBinding)builder.bindingFactory.create();
        this.key = (ClientKey)builder.keyFactory.get();
        String name = builder.name;
        if (name == null) {
            // Without a configured name it is resolved synchronously.
            final ConfigLoadTask task = new ConfigLoadTask(builder, null, (byte)2);
            name = (String)BlockingRunner.run(EmptyCoroutineContext.INSTANCE, task);
        }
        // Only a non-null name is validated; a null result from the load task is left as null.
        if (name != null) {
            ConfigValidator.validate(name);
        }
        else {
            name = null;
        }
        this.name = name;
        new RequestDefaults(null, null, 7);
        this.interceptors = builder.interceptors;
        this.extensions = builder.extensions;
        final TaggedHolder3 holder = builder.holder;
        // The builder's holder wins; otherwise one is created from the binding's HTTP settings and
        // the resolved name, which is why the name must be set first.
        this.holder = holder == null ? HolderFactory.create(new ScopedConfig((HttpSettings)this.binding.settings, this.name)) : holder;
        this.eventRegistry = new EventRegistry((byte)14);
        this.credentialsProvider = null;
        this.requestItems = builder.requestItems;
        final RetryPolicy retryPolicy = builder.retryPolicy;
        // A missing retry policy falls back to the shared default policy.
        this.retryPolicy = retryPolicy == null ? RetryPolicies.DEFAULT : retryPolicy;
        this.encoding = ContentEncoding.DEFAULT;
        this.clock = ValueUtils.wrap(ClockSource.SYSTEM);
        final Boolean loggingEnabled = builder.loggingEnabled;
        // A logging flag left null by the builder counts as false, and strict mode below follows
        // the same rule.
        this.loggingEnabled = loggingEnabled != null ? loggingEnabled.booleanValue() : false;
        final Boolean strictMode = builder.strictMode;
        this.strictMode = strictMode != null ? strictMode.booleanValue() : false;
        this.label = builder.label;
        // The registry is built from the interceptor list already assigned above, so it sees the
        // builder's interceptors.
        this.listeners = new ListenerRegistry(this.interceptors, (byte)0);
    }
}
