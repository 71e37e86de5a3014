/*
 * Continuation for owner.runAnimation: invokeSuspend keeps the raw result value in r, sets the
 * highest bit of result, and calls runAnimation again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation2(@JvmField val owner: AnimationController, impl: ContinuationImpl?) : ContinuationImpl(impl) {
    @JvmField
    var r: Any? = null

    @JvmField
    var result: Int = 0

    @JvmField
    var cachedValue: Any? = null

    public override fun invokeSuspend(p0: Result<Any?>): Any? {
        return run {
            r = (p0.value)
            result = result or Int.MIN_VALUE
            owner.runAnimation(this)
        }
    }
}
