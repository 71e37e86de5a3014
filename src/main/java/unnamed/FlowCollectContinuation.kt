/*
 * Holds the suspended state of FlowCollectJob.collect; on resume it saves the result, tags label
 * and calls collect again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowCollectContinuation(@JvmField val flow: FlowCollectJob, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    @JvmField var ret: Any? = null
    @JvmField var label = 0
    @JvmField var collector: FlowCollector2? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        ret = result
        // Only the sign bit changes, so the state number in the low bits is kept: label 1 becomes
        // Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        return flow.collect(null, this)
    }
}
