/*
 * Resumption point for a suspending call in owner: invokeSuspend stores the result, sets the
 * highest bit of stateFlags, and re-enters owner.resolve with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation2(@JvmField val owner: Environment, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    @JvmField
    var stateFlags: Int = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(p0: Result<Any?>): Any? {
        return run {
            result = (p0)
            stateFlags = stateFlags or Int.MIN_VALUE
            owner.resolve(null, (this))
        }
    }
}
