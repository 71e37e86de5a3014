/*
 * Keeps the resume state of StreamSession.receive. On resumption it stores the result, sets the
 * label's sign bit and calls receive again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for [StreamSession.receive]. */
public class OwnerContinuation(
    public val owner: StreamSession,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {

    public var result: Any? = null
    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.receive(this)
    }
}
