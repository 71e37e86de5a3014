/*
 * Single-value observer that passes success straight downstream and, on error, switches to a
 * fallback source taken from the mapper. As an AtomicReference it stores its upstream disposable
 * in itself, so dispose reaches whichever one is set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleMapObserver extends AtomicReference implements ResultObserver, ResourceDisposable {
    private static final long serialVersionUID = -5314538511045349925L;

    public final ResultObserver downstream;

    public final ResultMapper2 mapper;

    public SingleMapObserver(ResultObserver downstream, ResultMapper2 mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public final void onSubscribe(ResourceDisposable d) {
        // setOnce lets only the first disposable in. Only then is downstream told about this
        // observer, which it gets as its disposable.
        if (DisposableReferences.setOnce(this, d)) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        DisposableReferences.dispose(this);
    }

    @Override
    public final void onError(Throwable e) {
        ResultObserver downstream = this.downstream;
        ResultSource fallback;
        // Only the read and cast of mapper.fallback are guarded. A failure there is sent
        // downstream joined with the original error, after FatalErrors.throwIfFatal has checked
        // it.
        try {
            fallback = (ResultSource) this.mapper.fallback;
        } catch (Throwable e1) {
            FatalErrors.throwIfFatal(e1);
            downstream.onError(new CombinedException(e, e1));
            return;
        }
        // The fallback is subscribed with a holder carrying this observer and the downstream,
        // under code 15.
        fallback.subscribe(new ObserverTaskHolder(this, downstream, (byte) 15));
    }

    @Override
    public final void onSuccess(Object value) {
        downstream.onSuccess(value);
    }

}
