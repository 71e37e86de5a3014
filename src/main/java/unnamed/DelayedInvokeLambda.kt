/*
 * Runs a DelayedInvokeBody, built from the captured arguments and delay, inside a new scope
 * through CoroutineScopes.runScoped, and passes COROUTINE_SUSPENDED up if that call suspends. The
 * invoked flag acts as the resume label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class DelayedInvokeLambda(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: AnimationController,
    val arg4: NavHostState,
    val delay: Float,
    continuation: Continuation<*>?
) : SuspendLambda(1, continuation as Continuation<Any?>?),
    Function1<Any?, Any?> {
    private var invoked: Boolean = false
    override fun create(completion: Continuation<*>): Continuation<Unit> =
        DelayedInvokeLambda(arg1, arg2, arg3, arg4, delay, completion)

    override fun invoke(p1: Any?): Any? = (create(p1 as Continuation<*>) as DelayedInvokeLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(p1: Result<Any?>): Any? {
        if (invoked) {
            p1.getOrThrow()
        } else {
            p1.getOrThrow()
            val body = DelayedInvokeBody(arg1, arg2, arg3, arg4, delay, null)
            // Set before running, so that a resumption after a suspension takes the first branch,
            // only rethrows any failure, and returns Unit.
            invoked = true
            if (CoroutineScopes.runScoped(body, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
