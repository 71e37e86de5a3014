/*
 * Forwards to kotlinx launch and withContext. launch, start and launchDefault all end in the
 * five-argument launch, which turns the mask and any nulls into kotlinx defaults. runIn and
 * withDispatcher run withContext on a continuation supplied by the caller instead of suspending
 * themselves.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The coroutine builders the compiler's call sites name: launch/start with the defaults mask
 * (bit 1 = no context given, bit 2 = default start), and withContext in its suspend form and in
 * the form that takes the caller's continuation and may answer COROUTINE_SUSPENDED.
 */
object CoroutineLauncher {

    /**
     * Mask 3 sets both default bits, so this is plain scope.launch(block) with an empty context
     * and DEFAULT start.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        launch(scope, null, null, block, 3)

    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job {
        // A set bit wins over the argument. With mask 1 and a dispatcher passed, the dispatcher is
        // still dropped and EmptyCoroutineContext is used; a null context falls back the same way.
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        // Bit 2 follows the same rule: mask 2 or a null start gives CoroutineStart.DEFAULT.
        val how = if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
        return scope.launch(ctx, how, block)
    }

    @JvmStatic
    fun start(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = launch(scope, context, start, block, mask)

    @JvmStatic
    fun launchDefault(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = launch(scope, context, start, block, mask)

    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /**
     * Identical to withContext under another name.
     */
    suspend fun <T> runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /** withContext called with the caller's own continuation: the result or COROUTINE_SUSPENDED. */
    @JvmStatic
    fun <T> runIn(context: CoroutineContext, block: suspend CoroutineScope.() -> T, completion: Continuation<T>): Any? {
        // Wraps the suspending withContext call in a lambda, so it can be started directly on the
        // given continuation.
        val call: suspend () -> T = { kotlinx.coroutines.withContext(context, block) }
        // Starts in the calling thread without a dispatch step. A result that is ready comes back
        // at once; otherwise COROUTINE_SUSPENDED is returned and completion is resumed later with
        // the result.
        return call.startCoroutineUninterceptedOrReturn(completion)
    }

    @JvmStatic
    fun <T> withDispatcher(context: CoroutineContext, block: suspend CoroutineScope.() -> T, completion: Continuation<T>): Any? =
        runIn(context, block, completion)
}
