/*
 * Holds one suspended call's state between suspension and resume. On resume, invokeSuspend stores
 * the outcome, marks re-entry and calls CoroutineEntry.execute again with only this continuation,
 * so everything the call needs has to be kept in these fields.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CoroutineEntryContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * label and result keep where the suspended call resumes and what it got back.
     */
    var label: Int = 0
    var owner: SuspendOwner? = null
    var result: Any? = null
    /**
     * Carries the re-entry bit that invokeSuspend sets.
     */
    var resultFlags: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {

        this.result = result
        // Sets the sign bit, so the resumed call can tell it is being re-entered; for example 0
        // becomes Int.MIN_VALUE.
        this.resultFlags = resultFlags.or(Int.MIN_VALUE)
        // The first two arguments are left null and 0; the call gets its state from this
        // continuation instead.
        return CoroutineEntry.execute(
            null,
            0,
            this
        )
    }
}
