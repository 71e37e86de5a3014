package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.CancellationException

/**
 * Scope helpers the compiler's call sites name: a scope over a context (with a Job added when the
 * context has none), cancelling a scope, and coroutineScope called with the caller's own
 * continuation (the result or COROUTINE_SUSPENDED).
 */
object CoroutineScopeBuilder {

    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun cancel(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)

    @JvmStatic
    fun <T> runScope(block: suspend CoroutineScope.() -> T, completion: Continuation<T>): Any? {
        val call: suspend () -> T = { coroutineScope(block) }
        return call.startCoroutineUninterceptedOrReturn(completion)
    }
}
