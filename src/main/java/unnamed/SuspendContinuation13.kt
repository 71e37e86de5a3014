/*
 * Continuation frame for a suspending ContinuationOwner.process call. On resume it keeps the
 * result value, sets the top bit of label and re-enters process with 0 and this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal final class SuspendContinuation13(
    @JvmField val owner: ContinuationOwner,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var started: Boolean = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return owner.process(0, this)
    }
}
