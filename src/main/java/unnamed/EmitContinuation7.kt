/*
 * Resumes a suspended owner.emit call: stores the incoming result, sets the top bit of resultFlags
 * and calls emit again with null and this continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EmitContinuation7(private val owner: EmitterOwner, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var resultFlags = 0
    override fun invokeSuspend(`$result`: Any?): Any? {
        result = `$result`
        resultFlags = resultFlags or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
