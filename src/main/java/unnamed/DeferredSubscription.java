/*
 * Completable source whose kind byte chooses the behavior: it runs a Task2 (kind 0) or a
 * CallableTask (kind 1) synchronously on subscribe, or subscribes to a CompletableSourceRef
 * through a wrapping observer. The two run cases send onSubscribe with a fresh disposable first,
 * then report either completion or the thrown error. If the observer disposed in the meantime, an
 * error is routed to ErrorPlugins instead.
 */
package unnamed;

public final class DeferredSubscription extends SubscribableSource {
    public final byte kind;
    public final Object source;

    public DeferredSubscription(Object callable, byte kind2) {
        super();
        this.kind = kind2;
        this.source = callable;
    }

    @Override
    public final void subscribeActual(CompletionObserver observer) {
        Object callable2 = this.source;
        switch (this.kind) {
            case 1: {
                EmptyAction emptyAction = NullChecks.emptyAction;
                DisposableHandle disposable = new ActionDisposable(emptyAction);
                // onSubscribe comes before the call, so the observer can dispose while the task
                // runs.
                observer.onSubscribe(disposable);
                try {
                    ((CallableTask)callable2).call();
                }
                catch (Throwable th) {
                    // Every throwable passes through throwIfFatal before it is reported anywhere.
                    ByteStreamSource.throwIfFatal(th);
                    // After disposal the observer must not receive terminal events, so the error
                    // goes to ErrorPlugins instead.
                    if (disposable.isDisposed()) {
                        ErrorPlugins.onError(th);
                        return;
                    }
                    observer.onError(th);
                    return;
                }

                // A disposed observer gets no onComplete even though the task finished.
                if (!disposable.isDisposed()) {
                    observer.onComplete();
                }
                return;
            }
            case 0: {
                EmptyAction emptyAction = NullChecks.emptyAction;
                DisposableHandle disposable = new ActionDisposable(emptyAction);
                observer.onSubscribe(disposable);
                try {
                    ((Task2)callable2).run();
                }
                catch (Throwable th) {
                    ByteStreamSource.throwIfFatal(th);
                    if (disposable.isDisposed()) {
                        ErrorPlugins.onError(th);
                        return;
                    }
                    observer.onError(th);
                    return;
                }

                if (!disposable.isDisposed()) {
                    observer.onComplete();
                }
                return;
            }
            default: {
                ((CompletableSourceRef)callable2).subscribe(new SpecialLikeBinding(this, observer, (byte) 7));
            }
        }
    }
}
