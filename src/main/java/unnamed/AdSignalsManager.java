/*
 * Queues signal generation, handler changes and map updates behind one shared pending future,
 * running each as a listener or async transform on the injected executor. Most collaborators come
 * from the builder, but each instance creates its own SignalCache and SignalBuilder. All four
 * public methods are synchronized and read pendingFuture under the instance lock. While that
 * future is null they do nothing, except generateSignals, which returns an empty immediate future.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class AdSignalsManager {
    public final AdViewHolder adView;
    public final com.google.android.gms.ads.internal.zza adsInternal;
    public final AdEventBus eventBus;
    public final NetworkClient networkClient;
    public final SignalCache signalCache;
    public final SignalBuilder signalBuilder;
    public final SignalLogger logger;
    public final SignalConfig config;
    public final SignalScheduler scheduler;
    public final VersionInfoParcel versionInfo;
    public final TimeoutPolicy timeoutPolicy;
    public final Executor executor;
    public final Context context;
    /**
     * Gate for all queued work: each method below attaches its task to whatever future this holds
     * at call time, and does nothing while it is null.
     */
    public SettableSignalFuture pendingFuture;

    public AdSignalsManager(AdSignalsManagerBuilder builder) {
        this.context = builder.context;
        this.executor = builder.executor;
        this.scheduler = builder.scheduler;
        this.versionInfo = builder.versionInfo;
        this.adsInternal = builder.adsInternal;
        this.signalCache = new SignalCache();
        this.signalBuilder = new SignalBuilder();
        this.networkClient = builder.networkClient;
        this.timeoutPolicy = builder.timeoutPolicy;
        this.adView = builder.adView;
        this.eventBus = builder.eventBus;
        this.logger = builder.logger;
        this.config = builder.config;
    }

    /**
     * Chains a kind 2 SignalFunction onto pendingFuture, so the string and JSON reach the function
     * only through the future's completion, on the executor.
     */
    public final synchronized ResultFuture generateSignals(String str, JSONObject jSONObject) {
        SettableSignalFuture future = this.pendingFuture;
        if (future == null) {
            // Callers still get a future to chain on rather than null.
            return ImmediateFuture.EMPTY;
        }
        return FutureUtils.transformAsync(future, new SignalFunction(this, str, jSONObject, (byte) 2), this.executor);
    }

    public final synchronized void addHandler(String str, MessageHandler handler) {
        ListenerFuture future = this.pendingFuture;
        if (future != null) {
            HandlerTask task = new HandlerTask(this, str, handler, (byte) 10);
            Executor executor = this.executor;
            // The task is attached as a listener and dispatched through the executor, so this call
            // returns without waiting for the future.
            future.addListener(new FutureListenerRunnable(future, task, (byte) 0), executor);
        }
    }

    /**
     * Same queuing as addHandler, but with a removal task; it is ordered only by the future's
     * listener order, not against the caller.
     */
    public final synchronized void removeHandler(String str, MessageHandler handler) {
        ListenerFuture future = this.pendingFuture;
        if (future != null) {
            HandlerRemovalTask task = new HandlerRemovalTask(this, str, handler);
            Executor executor = this.executor;
            future.addListener(new FutureListenerRunnable(future, task, (byte) 0), executor);
        }
    }

    /**
     * The map is handed to the update task as given and is not copied here.
     */
    public final synchronized void applyMap(Map map) {
        ListenerFuture future = this.pendingFuture;
        if (future != null) {
            MapUpdateTask task = new MapUpdateTask(this, map);
            Executor executor = this.executor;
            future.addListener(new FutureListenerRunnable(future, task, (byte) 0), executor);
        }
    }
}
