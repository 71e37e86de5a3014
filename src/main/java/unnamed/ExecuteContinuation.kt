@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of ContinuationOwner.execute; re-enters it when resumed.
internal class ExecuteContinuation(
    val owner: ContinuationOwner,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Tracks which suspension point execute resumes from.
     */
    var label = 0
    var result: Result<Any?> = Result.success(null)
    var stateFlags: Int = 0
    var savedOwner: ContinuationOwner? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit marks a resumed call
        stateFlags = stateFlags or Integer.MIN_VALUE
        return owner.execute(0, this)
    }
}
