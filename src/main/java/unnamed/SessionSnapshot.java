/*
 * Bundles the request parameters, loader, registry, scheduler, error policy and client metadata
 * for one session, plus values taken from a config source at construction. startTimeNanos,
 * lastUpdateTime, isSecure and retryCount are each read once, so later changes in the config
 * source do not show here. The source itself is not kept.
 */
package unnamed;

public final class SessionSnapshot {
    public final RequestParams2 mediaSource;
    public final RetryingFutureLoader streamHandler;
    public final ExtractorRegistry connectionPool;
    public final Scheduler dispatcher;
    public final ErrorPolicy eventSink;
    public final long startTimeNanos;
    public final ClientMetadata cacheKey;
    public final long lastUpdateTime;
    public final long createdAtMillis;
    public final boolean isSecure;
    public final long retryCount;

    public SessionSnapshot(RequestParams2 mediaSource, RetryingFutureLoader streamHandler,
                           ExtractorRegistry connectionPool, Scheduler dispatcher,
                           ErrorPolicy eventSink, ClientMetadata cacheKey, ConfigSource2 configValue) {
        this.mediaSource = mediaSource;
        this.streamHandler = streamHandler;
        this.connectionPool = connectionPool;
        this.dispatcher = dispatcher;
        this.eventSink = eventSink;
        this.startTimeNanos = configValue.startTimeNanos();
        this.cacheKey = cacheKey;
        this.lastUpdateTime = configValue.lastUpdateTime();
        // Wall-clock time of construction from System.currentTimeMillis, so it can jump if the
        // system clock is changed.
        this.createdAtMillis = System.currentTimeMillis();
        this.isSecure = configValue.isSecure();
        this.retryCount = configValue.retryCount();
    }
}
