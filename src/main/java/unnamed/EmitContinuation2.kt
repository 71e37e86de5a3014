/*
 * Resume state for EmittingCollector.emit. On resumption it keeps the delivered value in result,
 * marks resultLabel and re-enters emit with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation2(
    @JvmField val owner: EmittingCollector, continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField
    var result: Any? = null

    @JvmField
    var resultLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // the high bit tells emit that it is being resumed
        resultLabel = resultLabel or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
