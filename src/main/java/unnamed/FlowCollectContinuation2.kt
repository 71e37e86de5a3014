/*
 * Continuation that, when resumed, stores the result, marks the label as resumed and calls the
 * collector's emit again with a null value and itself, so emit can continue from the label it
 * saved before suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowCollectContinuation2(
    val collector: EmittingCollector,
    continuation: Continuation<*>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the resumed flag in the label's sign bit.
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
