/*
 * Resume state for the suspending requestAgreement_IoAF18A call on AgreementRepositoryImpl. On
 * resume it saves the delivered value, flags the label and calls the repository method again with
 * itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AgreementContinuation(@JvmField val repository: AgreementRepositoryImpl, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sign bit tells the suspending function that it is being resumed
        label = label or Int.MIN_VALUE
        val outcome = repository.requestAgreement_IoAF18A(this)
        // The suspension marker is passed up unchanged; a finished value is wrapped in
        // Result.success.
        if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result.success(outcome)
    }

}
