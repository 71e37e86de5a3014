/*
 * Completion observer that keeps its upstream resource in the inherited atomic reference and hands
 * it to DisposableUtil on dispose. On completion or error it stores the DISPOSED marker, and
 * errors are passed to TosPrefs.onError.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposableObserver extends AtomicReference implements CompletionObserver, ResourceDisposable {
    private static final long serialVersionUID = -7545121636549663526L;

    public void d(ResourceDisposable resourceDisposable) {
        DisposableUtil.setOnce(this, resourceDisposable);
    }

    public void dispose() {
        DisposableUtil.dispose(this);
    }

    public void onComplete() {
        // lazySet only overwrites the slot with the marker and does not dispose the resource it
        // held.
        lazySet(DisposableUtil.DISPOSED);
    }

    public void onError(Throwable th) {
        lazySet(DisposableUtil.DISPOSED);
        TosPrefs.onError(new UnhandledErrorException(th));
    }
}
