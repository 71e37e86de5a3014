/*
 * Runs a suspending block under a deadline. A TimeoutCoroutine is scheduled on its context's delay
 * with invokeOnTimeout, a completion handler wrapping the returned handle is attached, and the
 * block is started inside that coroutine. withTimeout throws for a non-positive limit.
 * withTimeoutOrNull returns null for that case and for a cancellation raised by its own coroutine.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope

fun <T : Any> runTimeoutBlock(coroutine: TimeoutCoroutine, block: Function2<CoroutineScope, Continuation<T>, Any?>): Any? {
    val handle = CoroutineDelay.getDelay(coroutine.continuation.context).invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
    JobCompletion.invokeOnCompletion(coroutine, true, DisposingSubscriber(handle))
    return LifecycleScopeProvider.startBlock(coroutine, false, coroutine, block)
}

suspend fun <T : Any> withTimeout(timeMillis: Long, block: Function2<CoroutineScope, Continuation<T>, Any?>): T {
    if (timeMillis <= 0L) {
        throw JobCancellationException("Timed out immediately", null)
    } else {
        // The call either returns the block's result directly or suspends until the timeout
        // coroutine completes.
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            runTimeoutBlock(TimeoutCoroutine(timeMillis, continuation), block)
        }
    }
}

suspend fun <T : Any> withTimeoutOrNull(timeMillis: Long, block: Function2<CoroutineScope, Continuation<T>, Any?>): T? {
    if (timeMillis <= 0L) {
        return null
    } else {
        var timeoutCoroutine: TimeoutCoroutine? = null

        try {
            return suspendCoroutineUninterceptedOrReturn { continuation ->
                val coroutine = TimeoutCoroutine(timeMillis, continuation)
                timeoutCoroutine = coroutine
                runTimeoutBlock(coroutine, block)
            }
        } catch (exception: JobCancellationException) {
            // Only a cancellation whose job is this call's own coroutine becomes null; a
            // cancellation from any other job is rethrown.
            if (exception.job !== timeoutCoroutine) {
                throw exception
            } else {
                return null
            }
        }
    }
}

suspend fun <T : Any> withTimeoutOrNull(timeout: Duration, block: Function2<CoroutineScope, Continuation<T>, Any?>): T? {
    return withTimeoutOrNull(CoroutineDelay.toDelayNanos(timeout), block)
}
