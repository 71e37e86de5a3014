/*
 * Observer that maps a single success value to a completable source, subscribes itself to that
 * source, and forwards the source's completion or error downstream. It extends AtomicReference to
 * hold the current disposable. Every onSubscribe, first from the upstream and then from the mapped
 * source, passes through DisposableRefs.replace on this reference, and dispose acts on whatever is
 * held.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class MapToCompletableObserver extends AtomicReference implements SuccessObserver,
        CompletionObserver, ResourceDisposable {
    private static final long serialVersionUID = -2177128922851101253L;
    public final CompletionObserver downstream;
    public final Mapper mapper;

    public MapToCompletableObserver(CompletionObserver downstream, Mapper mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public final void onSubscribe(final ResourceDisposable disposable) {
        DisposableRefs.replace(this, disposable);
    }

    @Override
    public final void dispose() {
        DisposableRefs.dispose(this);
    }

    @Override
    public final void onComplete() {
        downstream.onComplete();
    }

    @Override
    public final void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public final void onSuccess(Object obj) {
        SubscribableSource source;
        try
        {
            obj = mapper.map(obj);
            ReflectionUtils.checkNotNull(obj,"The mapper returned a null CompletableSource");
            source = (SubscribableSource) obj;
        }
        catch (Throwable e)
        {
            ByteStreamSource.throwIfFatal(e);
            onError(e);
            return;
        }
        if (!DisposableRefs.isDisposed((ResourceDisposable) get()))
            source.subscribe(this);
    }
}
