/*
 * Resumes ProcessingTask.process after a suspension: invokeSuspend stores the outcome in result,
 * sets the top bit of labelBits, and calls process again with a null first argument and this same
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerContinuation3(
    @JvmField val owner: ProcessingTask,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var flag = false
    @JvmField
    var result: Any? = null
    @JvmField
    var labelBits = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        labelBits = labelBits or Integer.MIN_VALUE
        return owner.process(null, this)
    }

}
