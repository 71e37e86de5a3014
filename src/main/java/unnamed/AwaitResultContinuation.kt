/*
 * A continuation that lets SuspendStateHolder.awaitResult suspend and resume: it keeps the resumed
 * value in result and its state in label, then calls awaitResult again with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class AwaitResultContinuation constructor(
    val owner: SuspendStateHolder,
    delegate: ContinuationImpl?,
) : ContinuationImpl(delegate) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(p0: Any?): Any? {
        result = p0
        // The sign bit marks a resumption, so awaitResult continues from the state saved in this
        // continuation.
        label = label or Int.MIN_VALUE
        return owner.awaitResult(this)
    }
}
