package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public final class OrphanTrackingChannel extends BaseTaskRunner {
    public static final ReferenceQueue referenceQueue = new ReferenceQueue<>();
    public static final ConcurrentHashMap references = new ConcurrentHashMap<>();
    public static final Logger logger = Logger.getLogger(OrphanTrackingChannel.class.getName());
    public final ManagedRpcChannel delegate;

    public OrphanTrackingChannel(ManagedRpcChannel managedChannel) {
        this.delegate = managedChannel;
        // Registers this wrapper with the shared reference queue and map.
        new ReferenceTrackerThread(this, managedChannel, referenceQueue, references);
    }

    @Override
    public final java.lang.String getServiceName() {
        return this.delegate.channel.getServiceName();
    }

    @Override
    public final RpcCall newCall(ChatItemBinding chatItemBinding, RpcCallOptions callOptions) {
        return this.delegate.channel.newCall(chatItemBinding, callOptions);
    }

    @Override
    public final java.lang.String toString() {
        return ObjectHelpers.toStringHelper(this).add((java.lang.Object) this.delegate, "delegate").toString();
    }
}
