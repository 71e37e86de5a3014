/*
 * Handles errors by resuming the wrapped continuation with Unit whatever the error is, and reports
 * itself as not cancellable.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;

public final class ResumeOnError extends ps5 {

    public final CancellableContinuation continuation;

    public ResumeOnError(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onError(Throwable it) {
        Unit unit = Unit.INSTANCE;
        Result.Companion companion = Result.Companion;

        // The Throwable is ignored, so the waiting coroutine continues normally after a failure.
        continuation.resumeWith(unit);
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }
}
