/*
 * Continuation that, on resumption, stores the incoming result, sets the sign bit of label and
 * calls getFlow.logEvent(null, this) again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeState(
    val getFlow: AdQualityTracker,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var owner: SyncLock? = null
    var lastInput: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.lastInput = result
        this.label = this.label or Int.MIN_VALUE
        return getFlow.logEvent(null, this)
    }
}
