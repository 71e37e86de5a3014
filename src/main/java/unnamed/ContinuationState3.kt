/*
 * Resumable state for a suspend call run by ContinuationOwner2.continueWith, which keeps name,
 * hostState and label across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationState3(
    val owner: ContinuationOwner2,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var name: String? = null
    var hostState: ContinuationHolder? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        result = outcome.value
        // Stores the outcome and sets the sign bit of label before re-entering the owner with this
        // state.
        label = label or Int.MIN_VALUE
        return owner.continueWith(null, null, this)
    }
}
