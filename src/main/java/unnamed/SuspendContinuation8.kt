/*
 * Keeps the suspended state of StateOwner.process between resumptions. The fields hold its
 * intermediate values. Each resume stores the incoming result, flags the label and re-enters
 * process with this same continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation8(
    @JvmField val owner: StateOwner,
    completion: Continuation<Any?>?
) :
    ContinuationImpl(completion) {
    @JvmField var stateHolder: OperationRequest? = null
    @JvmField var firstFlow: HttpResponseHolder? = null
    @JvmField var secondFlow: HttpResponseHolder? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // result.value is the raw stored value, so a failure is kept as its wrapper rather than
        // thrown here.
        this.result = result.value
        // The sign bit marks the call as being resumed.
        this.label = this.label or Integer.MIN_VALUE
        return owner.process(null as OperationRequest?, this)
    }
}
