/*
 * Resume state for SuspendableProcessor.process. On resume it stores the delivered value, flags
 * the label and calls process on the same processor with null and itself, returning its result
 * unchanged, suspension marker included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProcessorContinuation(@JvmField val processor: SuspendableProcessor, completion: ContinuationImpl?) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sign bit tells the suspending function that it is being resumed
        label = label or Int.MIN_VALUE
        return processor.process(null, this)
    }

}
