/*
 * Resumes a suspended owner.process call: stores the incoming result, sets the top bit of
 * resultFlags and calls process again with null and this continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendCallContinuation2(private val owner: ProfileConfig,
                                     completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * state, lambda and savedValue are plain Java fields that code holding this continuation can
     * read and write.
     */
    @JvmField
    var state: SharedStateHolder? = null

    @JvmField
    var lambda: SuspendLambda? = null

    @JvmField
    var savedValue: Any? = null
    @JvmField
    var result: Any? = null
    var resultFlags = 0
    override fun invokeSuspend(`$result`: Any?): Any? {
        result = `$result`
        resultFlags = resultFlags or Int.MIN_VALUE
        return owner.process(null, this)
    }
}
