/*
 * Runs one of four delayed or time-limited jobs as a two-argument suspend lambda, chosen by a byte
 * tag fixed at construction along with a delay and a target value. invoke makes a fresh copy
 * through create, bound to the caller's continuation, and starts it with a successful Unit.
 * invokeSuspend starts run once as a nested coroutine whose completion is this lambda, so a
 * suspended run later re-enters invokeSuspend with its outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class TaggedSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    var started: Boolean = false
    val tag: Byte
    val delay: Long
    val value: Any

    constructor(
            delay: Long,
            renderer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.f,
            completion: Continuation<Any?>?,
            tag: Byte) : super(2, completion) {
        this.tag = tag
        this.delay = delay
        this.value = renderer
    }

    constructor(
            value: Any,
            delay: Long,
            completion: Continuation<Any?>?,
            tag: Byte) : super(2, completion) {
        this.tag = tag
        this.value = value
        this.delay = delay
    }

    /**
     * Ignores value and copies tag, delay and target into a new lambda bound to completion. Any
     * tag other than 0, 1 or 2 becomes tag 3, with the target cast to d1.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val tag = this.tag
        val d = this.value
        val next = completion as Continuation<Any?>
        return when (tag) {
            0.toByte() -> TaggedSuspendLambda(d as DelayController, delay, next, 0.toByte())
            1.toByte() -> TaggedSuspendLambda(d as com.moloco.sdk.internal.services.analytics.b, delay, next, 1.toByte())
            2.toByte() -> {
                val p1 = d as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.p
                TaggedSuspendLambda(delay, p1, next, 2.toByte())
            }
            else -> {
                val d2 = d as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d1
                TaggedSuspendLambda(delay, d2, next, 3.toByte())
            }
        } as Continuation<Unit>
    }

    /**
     * The four branches are identical. A p1 that is not a LaunchScope makes the cast throw before
     * any work starts.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val tag = this.tag
        val scope = p1 as LaunchScope
        val continuation = p2 as Continuation<*>
        return when (tag) {
            0.toByte() -> (create(scope, continuation) as TaggedSuspendLambda).invokeSuspend(Result.success(Unit))
            1.toByte() -> (create(scope, continuation) as TaggedSuspendLambda).invokeSuspend(Result.success(Unit))
            2.toByte() -> (create(scope, continuation) as TaggedSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> (create(scope, continuation) as TaggedSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    private suspend fun run(): Any? {
        when (tag) {
            0.toByte() -> {
                val d: DelayController = value as DelayController
                d.timer.waitFor(delay)
                return Unit
            }
            // Passes delay, a fixed constant and d.c.a.d to d.b.a, casts the result to String and
            // hands it to d.a.a.
            1.toByte() -> {
                val d: com.moloco.sdk.internal.services.analytics.b = value as com.moloco.sdk.internal.services.analytics.b
                val events = d.b
                val identifier: String = d.c.a.d
                val s = events.a(delay, com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a.a, identifier) as String
                d.a.a(s)
                return Unit
            }
            2.toByte() -> {
                val d = value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.p
                // Tag 2 converts delay with toDelayNanos before withTimeout, while tag 3 passes
                // delay unchanged to withTimeoutOrNullNanos.
                return TimeoutHelpers.withTimeout(DurationHelpers.toDelayNanos(delay), SuspendTaskLambda(d, null, 7.toByte()))
            }
            else -> {
                val d = value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d1
                return TimeoutHelpers.withTimeoutOrNullNanos(delay, SuspendTaskLambda(d, null, 29.toByte()))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // a second entry means the body finished after suspending and resumed this lambda
        if (started) {
            return result.getOrThrow()
        }
        // A failed first result is rethrown before started is set, so run never begins.
        result.getOrThrow()
        started = true
        // Returns run's value directly, or COROUTINE_SUSPENDED if run suspends; in that case this
        // lambda is resumed once run finishes.
        return ::run.startCoroutineUninterceptedOrReturn(this)
    }
}
