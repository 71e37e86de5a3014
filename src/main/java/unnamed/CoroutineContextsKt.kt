package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Joins [originalContext] and [context]. When either of them is flagged by the fold step,
 * both are refolded element by element before being joined.
 */
fun combineContexts(
    originalContext: CoroutineContext,
    context: CoroutineContext,
    isNewCoroutine: Boolean
): CoroutineContext {
    // Both folds start from false, and when neither context is flagged the plain plus is used
    // without any refolding.
    val originalFlagged = originalContext.fold<Any?>(false, ContextFoldStep(10.toByte())) as Boolean
    val contextFlagged = context.fold<Any?>(false, ContextFoldStep(10.toByte())) as Boolean
    if (!originalFlagged && !contextFlagged) {
        return originalContext.plus(context)
    }
    var leftover = context
    // On this path the original is always refolded, while the added context is refolded only when
    // it is flagged itself.
    val folded = originalContext.fold<Any?>(EmptyCoroutineContext, ContextFoldStep(11.toByte())) as CoroutineContext
    if (contextFlagged) {
        leftover = leftover.fold<Any?>(EmptyCoroutineContext, ContextFoldStep(12.toByte())) as CoroutineContext
    }
    return folded.plus(leftover)
}

/** Adds the default dispatcher when the combined context has no interceptor. */
fun newCoroutineContext(scope: CoroutineOwner, context: CoroutineContext): CoroutineContext {
    val combined = combineContexts(scope.coroutineContext, context, true)
    val defaultDispatcher = DefaultDispatchers.DEFAULT
    // A dispatcher is added only when no interceptor is present, so an explicit one always wins.
    return if (combined !== defaultDispatcher && combined[ContinuationInterceptor] == null) {
        combined.plus(defaultDispatcher)
    } else {
        combined
    }
}

/** Walks the caller frames up to the first [UndispatchedScope] and hands it the context and state. */
fun Continuation<*>.traceCoroutineResume(context: CoroutineContext, o: Any?): UndispatchedScope? {
    var result: UndispatchedScope? = null
    // Nothing is recorded unless the context carries UndispatchedMarker. The walk stops at a
    // DispatchedFrame or at the top frame.
    if (this is CoroutineStackFrame && context[UndispatchedMarker.KEY] != null) {
        var frame: CoroutineStackFrame = this
        while (frame !is DispatchedFrame) {
            frame = frame.callerFrame ?: break
            if (frame is UndispatchedScope) {
                result = frame
                break
            }
        }
        result?.rememberContext(context, o)
        return result
    }
    return result
}
