/*
 * Resumes LockedOperation.run: invokeSuspend stores the result, sets the sign bit of labelState
 * and calls run again with this continuation, whose fields carry state across the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendedInvokeContinuation(
    @JvmField val continuationOwner: LockedOperation,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var resultValue: Any? = null

    @JvmField
    var owner: SuspendMutex? = null

    var lastResult: Result<Any?> = Result.success(null)

    @JvmField
    var labelState = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.lastResult = result
        // ORing Int.MIN_VALUE sets only the top bit, leaving the lower label bits intact.
        labelState = labelState or Int.MIN_VALUE
        return this.continuationOwner.run(this)
    }
}
