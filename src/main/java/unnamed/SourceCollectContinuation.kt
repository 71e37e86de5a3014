/*
 * Keeps the suspended state of Source.collect: resuming stores the result in ret, sets label's
 * sign bit and calls source.collect again, passing this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SourceCollectContinuation(@JvmField val source: Source, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    @JvmField var owner: Collector? = null
    @JvmField var ret: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        ret = result
        label = label or Int.MIN_VALUE
        return source.collect(null, null, this)
    }
}
