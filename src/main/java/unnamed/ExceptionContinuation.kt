/*
 * Resume state for ExceptionHandlers.handle, with an exception field beside result and label. On
 * resume it stores the value, flags the label and calls handle again with three nulls and itself,
 * returning its result unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ExceptionContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    @JvmField
    var exception: Throwable? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sign bit tells the suspending function that it is being resumed
        label = label or Int.MIN_VALUE
        return ExceptionHandlers.handle(null, null, null, this)
    }

}
