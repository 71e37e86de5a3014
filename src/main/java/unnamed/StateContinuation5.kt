/*
 * Keeps the resume state for Cancellable2.execute, holding two responses and a sink across
 * suspension points.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for [Cancellable2.execute]. */
public class StateContinuation5(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    public var source: DefaultHttpResponse? = null
    public var target: DefaultHttpResponse? = null
    public var sink: Sink? = null
    public var result: Any? = null
    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Resuming records the result, marks the label with its sign bit and re-enters execute,
        // passing null and false along with this continuation.
        return Cancellable2.execute(null, false, this)
    }
}
