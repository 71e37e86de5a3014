/*
 * Resumes a suspended CoroutineEntry.readBuffer call: invokeSuspend stores the resume result,
 * flags label, and calls readBuffer again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Saved state of a suspended CoroutineEntry.readBuffer call
class DataReaderContinuation(
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    @JvmField
    var savedValue: Any? = null
    @JvmField
    var target: BufferTarget? = null
    @JvmField
    var firstCount: Long = 0L
    @JvmField
    var secondCount: Long = 0L
    var result: Result<Any?> = Result.success(null)
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while keeping the lower bits, so the step number survives; for example
        // 1 becomes Int.MIN_VALUE or 1.
        label = label or Int.MIN_VALUE
        return CoroutineEntry.readBuffer(null, null, 0L, this)
    }
}
