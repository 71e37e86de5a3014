/*
 * Suspends a coroutine for a given time. delay converts its argument with toDelayNanos, and
 * delayNanos wraps the caller's continuation in a cancellable one and asks the delay found by
 * getDelay to resume it. Each function returns either the suspension marker or Unit when it
 * finished at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class CoroutineDelay {
    public static final Object delayNanos(long j, Continuation continuation) {
        // A non-positive wait returns Unit at once without suspending.
        if (j <= 0) {
            return Unit.INSTANCE;
        }
        int i = 1;
        CancellableContinuation cancellableContinuation = new CancellableContinuation(i, CoroutineIntrinsics.intercepted(continuation));
        cancellableContinuation.initCancellability();
        // For Long.MAX_VALUE no resume is scheduled here.
        if (j < Long.MAX_VALUE) {
            getDelay(cancellableContinuation.context).scheduleResume(j, cancellableContinuation);
        }
        Object p = cancellableContinuation.getResult();
        return p == CoroutineSingletons.COROUTINE_SUSPENDED ? p : Unit.INSTANCE;
    }

    public static final DelayedDispatcher getDelay(CoroutineContext coroutineContext) {
        coroutineContext = coroutineContext.get(ContinuationInterceptor.Key);
        // Uses the context's interceptor when it implements DelayedDispatcher, otherwise the
        // shared default delay.
        if (!(coroutineContext instanceof DelayedDispatcher)) {
            coroutineContext = null;
        }
        DelayedDispatcher delayedDispatcher = (DelayedDispatcher) coroutineContext;
        return delayedDispatcher == null ? DefaultDelayHolder.defaultDelay : delayedDispatcher;
    }

    public static final Object delay(long j, Continuation continuation) {
        Object result = delayNanos(CoroutineDelay.toDelayNanos(j), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static final long toDelayNanos(long j) {
        Object obj = Duration.Companion;
        // Zero and negative inputs give 0, which delayNanos treats as no wait.
        int i = j > 0 ? 1 : 0;
        if (i == 1) {
            return Duration.e(Duration.k(j, DurationKt.toDuration(999999L, DurationUnit.NANOSECONDS)));
        }
        if (i == 0) {
            return 0;
        }
        WhenBranchErrors.noWhenBranchMatched();
        return 0;
    }
}
