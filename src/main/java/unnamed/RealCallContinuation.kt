/*
 * A continuation that keeps a suspended call's values in fields. When it is resumed, it stores the
 * result, sets the sign bit of label and calls owner.execute again, passing itself as the only
 * non-null argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import okhttp3.internal.connection.RealCall

class RealCallContinuation(
    val owner: CallExecutor,
    impl: ContinuationImpl?,
) : ContinuationImpl(impl) {
    /**
     * These fields start null; nothing in this class writes them.
     */
    var holder: AttributeContainer? = null
    var source: CallRequest2? = null
    var value: CoroutineContext? = null
    var call: RealCall? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the owner that it is being resumed rather than called fresh.
        this.label = this.label or Int.MIN_VALUE
        return owner.execute(null, null, this)
    }
}
