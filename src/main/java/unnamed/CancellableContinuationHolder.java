/*
 * Holds a continuation and a cancellation callback, resuming the continuation with a failure
 * result when an exception arrives, and dropping both references on release.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class CancellableContinuationHolder extends ReleasableCallback {
    public ResumableContinuation continuation;
    public Function1 onCancelled;

    @Override
    public final void release() {
        this.onCancelled = null;
        this.continuation = null;
    }

    @Override
    public final void resumeWithException(Throwable th) {
        // After release() the continuation is null, so a later exception is silently ignored.
        ResumableContinuation cancellableContinuation = this.continuation;
        if (cancellableContinuation != null) {
            Result.Companion companion = Result.b;
            cancellableContinuation.resumeWith(ResultKt.createFailure(th));
        }
    }
}
