package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ConversationSession implements ConversationObserver, ConversationLifecycle, ConversationTarget {
    public final boolean active;
    public final DispatcherRef dispatcher;
    public final EmptyList emptyItems;
    public final RequestKey cache;
    public final ScopeHolder scope;
    public final String label;
    public final DelegatingResolver sessionFlow;
    public final List items;
    public final PhotoSlotBinding pending;
    public final boolean paused;
    public final MessageItemBinding serviceClient;
    public final MutationFlag apiClient;
    public final ConversationListener listener;
    public final Strategy strategy;
    public final ArrayList history;
    public final String tag;

    public ConversationSession(ConversationConfig conversationConfig) {
        boolean z;
        this.serviceClient = (MessageItemBinding) conversationConfig.serviceClient.get();
        this.apiClient = (MutationFlag) conversationConfig.apiClient.create();
        String tag = conversationConfig.tag;
        if (tag == null) {
            MultiStateSuspendLambda multiStateSuspendLambda = new MultiStateSuspendLambda(conversationConfig, null, (byte) 1);
            tag = (String) IabProductIds.runBlocking(EmptyCoroutineContext.INSTANCE, multiStateSuspendLambda);
        }
        if (tag != null) {
            AnimatableFactory.check(tag);
        } else {
            tag = null;
        }
        this.tag = tag;
        new DataSourceHolder(null, null, 7);
        this.items = conversationConfig.items;
        this.emptyItems = conversationConfig.emptyItems;
        this.sessionFlow = FlowFactory.create(new ResolverDelegate((ServiceHandle) this.serviceClient.handle, this.tag));
        ConversationListener conversationListener = conversationConfig.listener;
        this.listener = conversationListener == null ? new NoopLogger((byte) 13) : conversationListener;
        this.cache = null;
        this.history = conversationConfig.history;
        Strategy strategy = conversationConfig.strategy;
        this.strategy = strategy == null ? DefaultStrategies.FALLBACK : strategy;
        this.scope = ScopeHolder.SHARED;
        this.dispatcher = DispatcherScopes.create(DispatcherRef.DEFAULT);
        Boolean active = conversationConfig.active;
        boolean z2 = false;
        if (active != null) {
            z = active.booleanValue();
        } else {
            z = false;
        }
        this.active = z;
        Boolean paused = conversationConfig.paused;
        if (paused != null) {
            z2 = paused.booleanValue();
        }
        this.paused = z2;
        this.label = conversationConfig.label;
        this.pending = new PhotoSlotBinding(this.items);
    }
}
