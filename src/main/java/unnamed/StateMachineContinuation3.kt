/*
 * Resumes a suspended HttpResponse2.process call: invokeSuspend keeps the resumed value in result,
 * sets the sign bit of suspendFlags, and calls process again with this continuation so it
 * continues from its saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation3(
    @JvmField val delegate: HttpResponse2,
    impl: ContinuationImpl?,
) : ContinuationImpl(impl) {
    @JvmField
    var helper: BigIntegerArithmeticSpi? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var suspendFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.suspendFlags = suspendFlags or Integer.MIN_VALUE
        return delegate.process(null, this)
    }
}
