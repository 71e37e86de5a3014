/*
 * Collects interaction and device signals for a session through a SignalClient that loadSession
 * installs. The click, view and context getters submit work to the executor and return futures at
 * once. Touch recording and signal encoding run synchronously, under the lock, against the current
 * client; until a client is loaded they log an event code and return empty results.
 * getSignalsFuture either reads a cached result or fetches fresh data through fallback and
 * recovery stages. addCommonSignals fills a caller's map using two futures, each waited on for at
 * most its own timeout.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ReportingSession implements SignalCollector {
    public final ExecutorService executor;
    public final PrimarySignalSource primarySource;
    public final SecondarySignalSource secondarySource;
    public final CachedSignalSource cachedSource;
    public final String sessionId;
    /**
     * Longest wait in milliseconds for the fallback id future in addCommonSignals.
     */
    public final long fallbackTimeoutMs;
    /**
     * Longest wait in milliseconds for the signal message future in addCommonSignals.
     */
    public final long signalTimeoutMs;
    public final Scheduler logger;
    public final boolean extraEnabled;
    public final boolean cacheEnabled;
    public final ExtractorRegistry dataBlobManager;
    /**
     * Guards client; every read and every replacement of client in this class happens while
     * holding this lock.
     */
    public final Object lock = new Object();
    public SignalClient client;

    public ReportingSession(PrimarySignalSource primarySource, SecondarySignalSource secondarySource, CachedSignalSource cachedSource, ExtractorRegistry dataBlobManager, Scheduler logger, ConfigSource2 configSource2, ExecutorService executorService) {
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
        this.cachedSource = cachedSource;
        this.executor = executorService;
        this.dataBlobManager = dataBlobManager;
        this.logger = logger;
        // Configuration is read once here into final fields, so later changes in the config source
        // do not affect this session.
        this.sessionId = configSource2.getSessionId();
        this.fallbackTimeoutMs = configSource2.getFallbackTimeoutMs();
        this.signalTimeoutMs = configSource2.getSignalTimeoutMs();
        this.extraEnabled = configSource2.isExtraEnabled();
        this.cacheEnabled = configSource2.isCacheEnabled();
    }

    @Override
    public final FutureTask2 getClickSignals(Context context, View view, Activity activity) {
        // The work runs on the executor, and the caller receives the future without waiting.
        SignalCallable callable = new SignalCallable(this, context, view, activity, (byte) 5);
        return FutureUtils.submit(this.executor, callable);
    }

    @Override
    public final FutureTask2 getViewSignals(Context context, String str, View view) {
        SignalCallable callable = new SignalCallable(this, context, str, view, (byte) 6);
        return FutureUtils.submit(this.executor, callable);
    }

    @Override
    public final void recordTouch(MotionEvent motionEvent) {
        // Engine exceptions from the touch call are logged with code 20104 and not rethrown to the
        // caller.
        try {
            synchronized (this.lock) {
                SignalClient client = this.client;
                // Without a loaded client the touch is not queued; it is dropped and only code
                // 20105 is logged.
                if (client != null) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("", motionEvent);
                    ((SignalEngine) client.engine).invoke(client.touchHandle, Optional.of(hashMap));
                } else {
                    this.logger.logEvent(20105);
                }
            }
        } catch (EngineException | EngineStateException e) {
            this.logger.logError(20104, e);
        }
    }

    @Override
    public final String getSessionToken() {
        synchronized (this.lock) {
            SignalClient client = this.client;
            if (client == null) {
                // Returns an empty string rather than null before a session has been loaded.
                return "";
            }
            return (String) client.sessionToken;
        }
    }

    @Override
    public final int getVersion() {
        return 4;
    }

    @Override
    public final ChainedFuture getSignalsFuture() {
        CachedSignalSource source = this.cachedSource;
        // With caching on, the lookup runs on the cache source's executor, is tracked under 20312,
        // and is mapped by SignalMapper on the thread that completes it.
        if (this.cacheEnabled) {
            FutureTask2 future = FutureUtils.submit(source.executor, CacheLookupTask.INSTANCE);
            source.monitor.track(20312, future);
            return FutureUtils.map(future, new SignalMapper(this, (byte) 1), SameThreadExecutor.INSTANCE);
        }
        // Without caching: fetch, replace a failure through ErrorFallback on the executor,
        // transform the result with SessionFunction variant 0, and if that chain still fails,
        // recover with variant 1 on the completing thread.
        ChainedFuture chained = ChainedFuture.from(source.fetch());
        Class<Throwable> throwableClass = Throwable.class;
        ErrorFallback fallback = ErrorFallback.INSTANCE;
        ExecutorService executor = this.executor;
        return FutureUtils.recoverWith(FutureUtils.then(FutureUtils.recover(chained, throwableClass, fallback, executor), new SessionFunction(this, (byte) 0), executor), Throwable.class, new SessionFunction(this, (byte) 1), SameThreadExecutor.INSTANCE);
    }

    @Override
    public final FutureTask2 getSignals(Context context) {
        return FutureUtils.submit(this.executor, new ContextTask(this, context, (byte) 13));
    }

    public final void loadSession(SignalEngine engine, byte[] bArr, boolean z) {
        // The span for code 20102 covers the whole load, and the finally block ends it even when
        // creation fails.
        Span span = this.logger.newSpan(20102);
        try {
            span.start();
            synchronized (this.lock) {
                // Swapping the client under the lock makes it wait for any touch or encoding call
                // still using the old client.
                this.client = SignalClient.create(engine, bArr, z);
            }
        } catch (EngineException | EngineStateException e) {
            span.fail(e);
            // Engine errors are wrapped in GeneralException, while any other throwable is rethrown
            // unchanged; both paths mark the span failed first.
            throw new GeneralException("", e, (byte) 13);
        } catch (Throwable t) {
            span.fail(t);
            throw t;
        } finally {
            span.end();
        }
    }

    public final String getEncodedSignals(HashMap hashMap) throws EngineStateException, EngineException {
        Scheduler logger = this.logger;
        Span span = logger.newSpan(20110);
        String result;
        try {
            span.start();
            synchronized (this.lock) {
                SignalClient client = this.client;
                if (client == null) {
                    logger.logEvent(20109);
                    // No client means no signals: code 20109 is logged and an empty string is
                    // returned instead of throwing.
                    result = "";
                } else {
                    byte[] bytes = (byte[]) ((SignalEngine) client.engine).invoke(client.signalsHandle, Optional.of(hashMap));
                    BaseEncoder encoder = BaseEncoder.DEFAULT;
                    // A padding encoder is replaced by one over the same alphabet with a null
                    // padding character before encoding.
                    if (encoder.paddingChar != null) {
                        EncodingAlphabet alphabet = encoder.alphabet;
                        encoder = new StandardEncoder(alphabet, null);
                    }
                    // The whole engine output is encoded, with its length passed first.
                    result = encoder.encode(bytes.length, bytes);
                }
            }
        } catch (Throwable t) {
            // Any failure marks the span failed and propagates, and the span still ends in
            // finally.
            span.fail(t);
            throw t;
        } finally {
            span.end();
        }
        return result;
    }

    /**
     * Reads two optional futures from the map, waits on each for at most its configured timeout,
     * and writes the results back. Timeouts, interrupts and task failures are recorded on spans
     * rather than thrown.
     */
    public final void addCommonSignals(HashMap hashMap) {
        hashMap.put("", this.sessionId);
        Future future = (ResultFuture) hashMap.get("");
        Future future2 = (ResultFuture) hashMap.get("");
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Scheduler logger = this.logger;
        // These defaults stay when no message arrives: timestamp -1, no data entry, and an empty
        // id.
        long timestamp = -1;
        byte[] data = null;
        String id = "";
        if (future != null) {
            Span span = logger.newSpan(20107);
            try {
                try {
                    span.start();
                    MessageBuilder7 message = (MessageBuilder7) future.get(this.signalTimeoutMs, timeUnit);
                    if (message != null) {
                        data = message.getSignalData().toBytes();
                        // An id of length 0 or 1 is ignored; e.g. "x" leaves the id empty, which
                        // lets the fallback future be tried.
                        if (message.getId().length() > 1) {
                            id = message.getId();
                        }
                        if (message.hasTimestamp()) {
                            timestamp = message.getTimestamp();
                        }
                    }
                } catch (InterruptedException | ClassCastException | TimeoutException e) {
                    span.fail(e);
                }
            } catch (ExecutionException e2) {
                // Unwraps ExecutionException so the span records the task's own failure, falling
                // back to the wrapper when no cause is set.
                Throwable cause = e2.getCause();
                if (cause == null) {
                    cause = e2;
                }
                span.fail(cause);
            } finally {
                span.end();
            }
        }
        String result = id;
        // The fallback future is waited on only when the message gave no usable id, which saves up
        // to fallbackTimeoutMs otherwise.
        if (result.equals("") && future2 != null) {
            Span span2 = logger.newSpan(20108);
            try {
                try {
                    span2.start();
                    String fallback = (String) future2.get(this.fallbackTimeoutMs, timeUnit);
                    // A null or empty fallback string keeps the empty id.
                    if (true != StringChecks.isNullOrEmpty(fallback)) {
                        result = fallback;
                    }
                } catch (InterruptedException | ClassCastException | TimeoutException e4) {
                    span2.fail(e4);
                } catch (ExecutionException e5) {
                    Throwable cause2 = e5.getCause();
                    if (cause2 == null) {
                        cause2 = e5;
                    }
                    span2.fail(cause2);
                }
            } finally {
                span2.end();
            }
        }
        hashMap.put("int", result);
        // Data is written only when a message supplied it, but the timestamp below is always
        // written, as -1 when none was obtained.
        if (data != null) {
            hashMap.put("", data);
        }
        hashMap.put("", Long.valueOf(timestamp));
    }
}
