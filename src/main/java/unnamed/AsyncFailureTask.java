/*
 * Failure callback that tries twice to complete the token from the unwrapped future before falling
 * back. Each attempt unwraps the future afresh and calls tryComplete. Between the two attempts it
 * reports ByteValue(2) to the owner's sink. If both attempts fail, it completes the token with
 * resultFor(owner, callback).
 */
package unnamed;

public final class AsyncFailureTask extends AbstractFutureTask {
    public final Object callback;
    public final FutureNode future;
    public final CallbackHolder owner;
    public final Job token;

    public AsyncFailureTask(Job token, CallbackHolder owner, FutureNode future, Object callback) {
        this.token = token;
        this.owner = owner;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public final boolean canCancel() {
        return false;
    }

    @Override
    public final void onFailure(Throwable th) {
        FutureNode future = this.future;
        FutureNode unwrapFuture = Job.unwrapFuture(future);
        CallbackHolder owner = this.owner;
        Job token = this.token;
        Object obj = this.callback;
        // A null unwrap counts as a failed attempt, the same as tryComplete returning false.
        if (unwrapFuture == null || !token.tryComplete(owner, unwrapFuture, obj)) {
            owner.sink.report(new ByteValue(2), 2);
            FutureNode unwrapFuture2 = Job.unwrapFuture(future);
            if (unwrapFuture2 == null || !token.tryComplete(owner, unwrapFuture2, obj)) {
                token.complete(token.resultFor(owner, obj));
            }
        }
    }
}
