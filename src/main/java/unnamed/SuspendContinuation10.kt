/*
 * Continuation frame for a suspend function run by CoroutineEntry.execute. Resuming sets the sign
 * bit of label, stores the result and re-enters execute with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation10(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var coroutineState: CoroutineState? = null
    var suspendOwner: SuspendOwner? = null

    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.label = label or Int.MIN_VALUE
        this.result = result

        return CoroutineEntry.execute(null, null, this)
    }
}
