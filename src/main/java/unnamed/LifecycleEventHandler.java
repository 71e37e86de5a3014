/*
 * Turns ad lifecycle signals into one-shot callbacks. Three atomic flags, each flipped with
 * compareAndSet, make callback, fallbackCallback and the NOTIFY dispatch each fire at most once
 * per handler. Which signal fires callback depends on request.mediationType: an active event for
 * type 1, onStop for type 4, and onFallback for any other type. For type 4, active events fire
 * fallbackCallback instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LifecycleEventHandler implements AdEventListener4,
        AdStateListener, LifecycleListener2 {
    public final AdResponse2 request;
    public final LoadCallback callback;
    public final ListenerHolder4 listenerRef;
    public final InitOnce fallbackCallback;
    public final AtomicBoolean loadedFlag = new AtomicBoolean();
    public final AtomicBoolean pausedFlag = new AtomicBoolean();
    public final AtomicBoolean closedFlag = new AtomicBoolean();

    public LifecycleEventHandler(AdResponse2 request, LoadCallback callback,
                                 ListenerHolder4 listenerRef, InitOnce fallbackCallback) {
        this.request = request;
        this.callback = callback;
        this.listenerRef = listenerRef;
        this.fallbackCallback = fallbackCallback;
    }

    @Override
    public final void onEvent(EventData3 event) {
        // Inactive events change no flag and fire nothing.
        if (this.request.mediationType == 1) {
            if (event.active && this.loadedFlag.compareAndSet(false, true)) {
                this.callback.trigger();
            }
        } else if (this.request.mediationType == 4) {
            if (event.active && this.closedFlag.compareAndSet(false, true)) {
                this.fallbackCallback.trigger();
            }
        }

        // Whatever the mediation type, the first active event dispatches NOTIFY while holding the
        // listener holder's monitor.
        if (event.active) {
            if (this.pausedFlag.compareAndSet(false, true)) {
                DeferredAction2 holder = this.listenerRef;
                synchronized (holder) {
                    holder.dispatch(ListenerEvents.NOTIFY);
                }
            }
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        if (this.request.mediationType == 4
                && this.loadedFlag.compareAndSet(false, true)) {
            this.callback.trigger();
        }
    }

    /**
     * With mediation type 2, for example, this is the only path that can fire callback.
     */
    @Override
    public final synchronized void onFallback() {
        int mediationType = this.request.mediationType;
        if (mediationType != 1 && mediationType != 4) {
            if (this.loadedFlag.compareAndSet(false, true)) {
                this.callback.trigger();
            }
        }
    }
}
