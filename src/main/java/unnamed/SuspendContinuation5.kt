/*
 * Stores the locals of a suspended awaitDeadline call so it can resume where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of CoroutineEntry.awaitDeadline.
internal class SuspendContinuation5(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var owner: SuspendOwner? = null
    var elapsedMillis = 0L
    var deadlineMillis = 0L
    var result: Result<Any?> = Result.success(null)
    var stateBits = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower state bits before re-entering awaitDeadline with
        // this continuation.
        stateBits = stateBits or Integer.MIN_VALUE
        return CoroutineEntry.awaitDeadline(null, 0L, this)
    }
}
