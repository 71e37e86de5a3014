/*
 * Suspend lambda that hands a value to transform together with the collector scope's owner, then
 * passes a non-null Emission result to the scope's deliver. invokeSuspend resumes at the step
 * label records, and collectorScope keeps the scope across the transform's suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

class TransformSuspendLambda(
    private val transform: Function3<Any?, Any?, Continuation<Any?>, Any?>,
    continuation: Continuation<Any?>?,
    private val mode: Byte
) : SuspendLambda(3, continuation), Function3<ResumableBase, Any?, Continuation<Any?>, Any?> {

    // 0: not started, 1: waiting for the transform, 2: waiting for the delivery
    private var label: Byte = 0

    private var collectorScope: ResumableBase? = null

    private var value: Any? = null

    override fun invoke(p1: ResumableBase, p2: Any?, p3: Continuation<Any?>): Any? {
        // A fresh instance per call keeps label and the fields separate between concurrent
        // invocations.
        val lambda = TransformSuspendLambda(transform, p3, mode)
        lambda.collectorScope = p1
        lambda.value = p2
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val c: ResumableBase
        val transformed: Any?
        when (label.toInt()) {
            0 -> {
                result.getOrThrow()
                c = collectorScope!!
                val d = value
                // mode 0 only transforms values that are already emissions
                if (mode == 0.toByte() && d !is Emission) {
                    return Unit
                }
                collectorScope = c
                label = 1
                val o2 = transform(c.owner, d, this)
                if (o2 === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                transformed = o2
            }
            1 -> {
                c = collectorScope!!
                // On resume, the transform's output arrives as the result, and a failure is
                // rethrown here.
                transformed = result.getOrThrow()
            }
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null transform result ends with Unit without calling deliver.
        val fx = transformed as Emission? ?: return Unit
        collectorScope = null
        label = 2
        // Any non-suspended value from deliver is dropped, and Unit is returned instead.
        return if (c.deliver(fx, this) == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
    }
}
