/*
 * Two-argument suspend lambda that awaits one of two sources on the owner's host. The variant byte
 * chooses the source: 0 awaits primarySource and any other value awaits secondarySource. invoke
 * builds a fresh instance through create and runs its state machine. That may return
 * COROUTINE_SUSPENDED and later resume invokeSuspend with the awaited result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class InvokeSuspendLambda(
    private val owner: CoroutineHolder,
    continuation: Continuation<Any?>?,
    private val variant: Byte
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Records that the await has started, so on resumption control only rethrows any failure and
     * finishes.
     */
    private var invoked = false

    /**
     * The value argument is ignored; only the owner, the variant and the new completion carry
     * over.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (variant.toInt()) {
            0 -> {
                InvokeSuspendLambda(
                    owner,
                    completion as Continuation<Any?>,
                    0
                )
            }
            else -> {
                InvokeSuspendLambda(
                    owner,
                    completion as Continuation<Any?>,
                    1
                )
            }
        }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (variant.toInt()) {
            // A fresh instance per call keeps the invoked flag separate for each run.
            0 -> (create(p1, p2 as Continuation<*>) as InvokeSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> (create(p1, p2 as Continuation<*>) as InvokeSuspendLambda).invokeSuspend(Result.success(Unit))
        }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant.toInt()) {
            0 -> {
                if (invoked) {
                    // Resumed path: rethrows a failure from the awaited source, otherwise falls
                    // through to return Unit.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    invoked = true
                    // Passes this as the continuation. The awaited value is discarded and the
                    // result is Unit either way.
                    val suspendResult = owner.host.primarySource.await(this)
                    if (suspendResult === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            else -> {
                if (invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    invoked = true
                    val suspendResult = owner.host.secondarySource.await(this)
                    if (suspendResult === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
