/*
 * Passes a pending result's Status to one of two callbacks, chosen by the constructor. The
 * three-argument form sets mode 0 with a TaskCompletionSource, and the Keyset form sets mode 1. In
 * mode 0, onResult completes the task with null when status.e() is true and otherwise fails it
 * with ApiExceptions.fromStatus. Any other mode only removes pendingResult from the Keyset's
 * entries map.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class PendingResultStatusListener {
    public final byte mode;
    public final BasePendingResult pendingResult;
    public final Object callback;

    public PendingResultStatusListener(Keyset callback, BasePendingResult pendingResult) {
        this.mode = 1;
        this.pendingResult = pendingResult;
        Objects.requireNonNull(callback);
        this.callback = callback;
    }

    public final void onResult(Status status) {
        switch (this.mode) {
            case 0:
                if (status.e()) {
                    BasePendingResult basePendingResult = this.pendingResult;
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    // The check on g runs before the wait and again inside the lock. The lock
                    // block then sets g to true, so a second pass over the same pendingResult
                    // fails that check.
                    StateChecks.checkState("Result has already been consumed.", !basePendingResult.g);
                    try {
                        // When b.await with a zero timeout returns false, c is called with
                        // Status.h; an interrupt calls c with Status.f instead.
                        if (!basePendingResult.b.await(0L, timeUnit)) {
                            basePendingResult.c(Status.h);
                        }
                    } catch (InterruptedException unused) {
                        basePendingResult.c(Status.f);
                    }
                    StateChecks.checkState("Result is not ready.", basePendingResult.d());
                    ApiResult result = null;
                    synchronized (basePendingResult.a) {
                        StateChecks.checkState("Result has already been consumed.", !basePendingResult.g);
                        StateChecks.checkState("Result is not ready.", basePendingResult.d());
                        // e is read and cleared in the same synchronized block on a that sets g,
                        // so no other code holding a can slip in between.
                        result = basePendingResult.e;
                        basePendingResult.e = null;
                        basePendingResult.g = true;
                    }
                    // Only when d held null before being cleared does the task get its null
                    // result. Otherwise ErrorReporter.report runs and the task is left untouched
                    // here.
                    if (basePendingResult.d.getAndSet(null) == null) {
                        StateChecks.checkResult(result);
                        ((TaskCompletionSource) this.callback).setResult(null);
                    } else {
                        ErrorReporter.report();
                    }
                } else {
                    ((TaskCompletionSource) this.callback).setException(ApiExceptions.fromStatus(status));
                }
                break;
            default:
                // The Keyset's entries field is treated as a Map keyed by pending results.
                Keyset callbackView = (Keyset) this.callback;
                ((Map) callbackView.entries).remove(this.pendingResult);
                break;
        }
    }

    public PendingResultStatusListener(BasePendingResult pendingResult, TaskCompletionSource callback, CallbackOwner ignored) {
        this.mode = 0;
        this.pendingResult = pendingResult;
        this.callback = callback;
    }
}
