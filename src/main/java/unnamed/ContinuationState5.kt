/*
 * Holds one suspended call's locals and its resume point for SuspendHandler.handle, which is
 * re-entered with this object each time the coroutine resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationState5(
    val owner: SuspendHandler,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {

    var source: AnimationViews? = null

    var target: HttpRequestBuilder? = null
    var controller: FieldCodecJ? = null
    var holder: HttpResponseHolder? = null
    var timeout: Long = 0
    var result: Result<Any?> = Result.success(null)
    var value: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this object as resumed; the other arguments are null, so handle reads
        // its state from these fields.
        label = label or Int.MIN_VALUE
        return owner.handle(
            null, null, this
        )
    }
}
