/*
 * Suspend lambda that reports whether a number is above zero. Invoke converts its first argument
 * to Float, create builds a fresh instance holding it, and invokeSuspend rethrows any failure in
 * the result before comparing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class PositiveFloatPredicate(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(
    arity,
    completion
), Function2<Any?, Any?, Any?> {
    var input: Float = 0f

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // NaN, zero and negative zero all give false.
        return input > 0f
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val predicate = PositiveFloatPredicate(2, completion as Continuation<Any?>)
        predicate.input = (value as Number).toFloat()
        return predicate
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val floatValue = (p1 as Number).toFloat()
        return (create(floatValue, p2 as Continuation<*>) as PositiveFloatPredicate).invokeSuspend(
            Result.success(
                Unit
            )
        )
    }
}
