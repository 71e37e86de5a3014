/*
 * Resumes a suspended check call: stores the incoming result, sets the top bit of resultFlags and
 * calls check again with a null EmaritalStatus and this continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResultContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var resultFlags = 0
    override fun invokeSuspend(`$result`: Any?): Any? {
        result = `$result`
        resultFlags = resultFlags or Int.MIN_VALUE
        return check(null as EmaritalStatus?,this)
    }
}
