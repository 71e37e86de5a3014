/*
 * One class serves eight suspend lambdas, chosen by caseindex. Invoke casts its arguments for that
 * case, builds a new instance with the same caseindex holding a Boolean in started and a value in
 * input, and runs invokeSuspend on it once. Case 0 runs a ResultSource2 and case 1 awaits a
 * SuspendingSource, and both can suspend. Cases 2 to 4 pair the flag with an error value, cases 5
 * and 6 filter on the flag, and the last case passes both to a static call on the player type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendPairLambda(
    arity: Int,
    completion: Continuation<Any?>?,
    val caseindex: Byte
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Used for case 0: arity 3, caseindex 0 and the supplier stored in input.
     */
    constructor(supplier: ResultSource2, completion: Continuation<Any?>?) : this(3, completion, 0) {
        this.input = supplier
    }

    /**
     * Set by invoke from the Boolean argument in cases 2 to 7; in cases 0 and 1 it marks that the
     * body has already run once.
     */
    var started: Boolean = false
    var input: Any? = null

    /**
     * Every case builds a new instance, so this one's fields stay untouched. The new instance gets
     * p3 as its completion, and its invokeSuspend result, possibly COROUTINE_SUSPENDED, is
     * returned directly.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseindex) {
            0.toByte() -> {
                val continuation = p3 as Continuation<Any?>
                // Case 0 copies input from this instance instead of reading the arguments, so p1
                // and p2 are ignored.
                return SuspendPairLambda(input as ResultSource2, continuation).invokeSuspend(Result.success(Unit))
            }
            1.toByte() -> {
                val source = p1 as SuspendingSource
                val continuation = p3 as Continuation<Any?>
                val lambda = SuspendPairLambda(3, continuation, 1)
                lambda.input = source
                return lambda.invokeSuspend(Result.success(Unit))
            }
            2.toByte() -> {
                val flag = p1 as Boolean
                val error = p2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d
                val continuation = p3 as Continuation<Any?>
                val lambda = SuspendPairLambda(3, continuation, 2)
                lambda.started = flag
                lambda.input = error
                return lambda.invokeSuspend(Result.success(Unit))
            }
            3.toByte() -> {
                val flag = p1 as Boolean
                val error = p2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g
                val continuation = p3 as Continuation<Any?>
                val lambda = SuspendPairLambda(3, continuation, 3)
                lambda.started = flag
                lambda.input = error
                return lambda.invokeSuspend(Result.success(Unit))
            }
            4.toByte() -> {
                val flag = p1 as Boolean
                val error = p2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.f0
                val continuation = p3 as Continuation<Any?>
                val lambda = SuspendPairLambda(3, continuation, 4)
                lambda.started = flag
                lambda.input = error
                return lambda.invokeSuspend(Result.success(Unit))
            }
            5.toByte() -> {
                val flag = p1 as Boolean
                val state = p2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.o
                val continuation = p3 as Continuation<Any?>
                val lambda = SuspendPairLambda(3, continuation, 5)
                lambda.started = flag
                lambda.input = state
                return lambda.invokeSuspend(Result.success(Unit))
            }
            6.toByte() -> {
                val started = p1 as Boolean
                val input = p2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.r
                val continuation = p3 as Continuation<Any?>
                val lambda = SuspendPairLambda(3, continuation, 6)
                lambda.started = started
                lambda.input = input
                return lambda.invokeSuspend(Result.success(Unit))
            }
            else -> {
                // Every caseindex above 6 lands here, and the new instance gets 7. The argument
                // order is reversed here: the player comes first and the Boolean second.
                val player = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.d
                val flag = p2 as Boolean
                val continuation = p3 as Continuation<Any?>
                val lambda = SuspendPairLambda(3, continuation, 7)
                lambda.input = player
                lambda.started = flag
                return lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseindex) {
            0.toByte() -> {
                // started doubles as the suspension label here
                if (started) {
                    if (!started) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resumption the source's outcome is only checked for failure; the lambda
                    // still returns Unit.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val source = input as ResultSource2
                    started = true
                    // If execute finishes without suspending, the lambda falls through and returns
                    // Unit at once.
                    if (source.execute(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            1.toByte() -> {
                // Resumption path: the awaited value arrives in result and is returned, or its
                // failure is rethrown.
                if (started) {
                    if (started) {
                        return result.getOrThrow()
                    }
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                result.getOrThrow()
                val source = input as SuspendingSource
                started = true
                // Whatever await returns is passed straight out, whether a value or
                // COROUTINE_SUSPENDED.
                return SuspendingSource.await(source, this)
            }
            2.toByte() -> {
                result.getOrThrow()
                val started_ = started
                val inputs = input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d
                return Pair(started_, inputs)
            }
            3.toByte() -> {
                result.getOrThrow()
                val started_ = started
                val inputs = input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g
                return Pair(started_, inputs)
            }
            4.toByte() -> {
                result.getOrThrow()
                val started_ = started
                val inputs = input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.f0
                return Pair(started_, inputs)
            }
            5.toByte() -> {
                result.getOrThrow()
                val started_ = started
                // False only when started is false and input is a k; every other combination,
                // including any with started true, yields true.
                val isK = input is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k
                return if (!started_ && isK) false else true
            }
            6.toByte() -> {
                result.getOrThrow()
                val started_ = started
                val d = input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.r
                return if (started_) { d } else { null }
            }
            else -> {
                result.getOrThrow()
                // Passes input and the flag to the static a on the player type, and its return
                // value becomes this case's result.
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.d.a(
                    input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.d,
                    started
                )
            }
        }
    }
}
