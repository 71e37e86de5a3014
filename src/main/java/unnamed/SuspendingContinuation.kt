/*
 * Continuation that keeps a suspended call's source, sink, last result and label in fields. On
 * resume it stores the result value, sets label's top bit and hands itself back to
 * CoroutineUtils2.process.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendingContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var source: Source? = null
    @JvmField
    var sink: Phase? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return CoroutineUtils2.process(null, null, this)
    }
}
