/*
 * Each method forwards straight to kotlinx with nothing added, so the behaviour is kotlinx's own.
 * For example, a scope created from a context without a Job gets a new Job.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.CancellationException

/**
 * Coroutine scopes (kotlinx CoroutineScope(), cancel, coroutineScope) under their callers' names;
 * runScope takes the caller's own continuation and may return COROUTINE_SUSPENDED.
 */
@Suppress("UNCHECKED_CAST")
object CoroutineScopeBuilder {
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun cancel(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)

    @JvmStatic
    fun runScope(block: Function2<CoroutineScope, Continuation<Any?>, Any?>, completion: Continuation<Any?>): Any? =
        (suspend { coroutineScope(block as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(completion)
}
