/*
 * Bridges a scoped coroutine's completion back to the continuation that started it. onResume
 * converts the final state and hands it with the intercepted delegate to resumeCancellable, while
 * onResumeDirect resumes the delegate in place without going through its interceptor.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

open class DelegatedContinuation<T>(
    private val delegate: Continuation<T>,
    context: CoroutineContext,
) : CoroutineBase<T>(context, true), CoroutineStackFrame {

    /**
     * Stack walking continues into the delegate's frame when it has one; otherwise the chain ends
     * here.
     */
    final override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    final override val isScopedCoroutine: Boolean
        get() = true

    override fun getStackTraceElement(): StackTraceElement? = null

    open fun onDispose() {}

    override fun onResume(value: Any?) {
        val continuation = delegate.intercepted()
        resumeCancellable(stateToResult(value), continuation)
    }

    override fun onResumeDirect(value: Any?) {
        delegate.resumeWith(stateToResult(value))
    }
}
