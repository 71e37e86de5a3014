/*
 * Holds the values that must survive suspension of a call made through outer (a token, a closeable
 * and the last result) plus a state label, so resuming re-enters outer.continueWith with this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.Closeable
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ClosableContinuation(
    @JvmField val outer: ClosableOperation,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var source: SsoToken? = null

    @JvmField
    var resource: Closeable? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value holds either the success value or the stdlib's failure wrapper, so a thrown
        // error is stored here too rather than rethrown.
        this.result = result.value
        // The sign bit marks the call as a resumption of this continuation.
        state = state or Int.MIN_VALUE
        return outer.continueWith(null, this)
    }
}
