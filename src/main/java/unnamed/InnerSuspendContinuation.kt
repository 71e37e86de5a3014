/*
 * Continuation for a suspending call in InnerSuspendTask that stores the resumed result and
 * re-enters owner.execute with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class InnerSuspendContinuation(
    val owner: InnerSuspendTask,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var state: SuspendedValue? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit keeps the low label bits and marks this continuation as resumed.
        label = label or Int.MIN_VALUE
        return owner.execute(null, this)
    }
}
