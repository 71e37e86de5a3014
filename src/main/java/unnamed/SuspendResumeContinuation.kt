/*
 * Continuation frame for a suspending call in PopupViewModelHolder. When resumed, it stores the
 * result, marks resumeFlags and calls PopupViewModelHolder.continueWork again with itself,
 * returning whatever that call gives back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendResumeContinuation(val owner: PopupViewModelHolder, impl: ContinuationImpl?) : ContinuationImpl(impl) {
    var result: Result<Any?> = Result.success(null)
    var parent: PopupViewModelHolder? = null
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit and keeps the others; for example, 0
        // becomes 0x80000000.
        this.resumeFlags = this.resumeFlags or Int.MIN_VALUE

        return PopupViewModelHolder.continueWork(this.owner, this)
    }
}
