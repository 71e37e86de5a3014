/*
 * Wraps an ElementChannel as a coroutine job so the producer coroutine's lifecycle drives the
 * channel. Normal completion closes the channel, a failure closes or cancels it with the cause,
 * and cancelling the job cancels the channel before the coroutine itself. Send, receive, poll,
 * offer and iteration are passed straight to the delegate. registerHandler allows one close
 * handler, installed by compare-and-swap on the delegate's handler slot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda

class CoroutineJobAdapter (
    context: CoroutineContext,
    val delegate: ElementChannel,
) : CoroutineBase<Unit>(context, true), ProducerChannelScope, DuplexChannel {
    override fun onInternalFailure(cause: Throwable, handled: Boolean) {
        // The context's exception handler is called only when the channel did not take the cause
        // and the failure was not already handled.
        if (!delegate.closeOrCancel(cause, false) && !handled) {
            CoroutineExceptions.handle(parentContext, cause)
        }
    }

    override fun onCompleted(obj: Unit) {
        delegate.close(null)
    }

    override fun cancel(cause: CancellationException?) {
        // Repeated cancel calls after the first return here, so the channel is cancelled only
        // once.
        if (isCancelled()) {
            return
        }
        // With no cause given, a JobCancellation that refers to this job is built as the cause.
        cancelImpl(cause ?: JobCancellation(this, cancellationMessage(), null))
    }

    fun completeExceptionally(cause: Throwable): Boolean = delegate.closeOrCancel(cause, false)

    fun registerHandler(handler: CloseHandler) {
        val delegate = delegate
        val blockVar = ElementChannel.closeHandlerOffset
        // First try to install the handler into the empty slot.
        do {
            if (UnsafeHolder.unsafe.compareAndSwapObject(delegate, ElementChannel.closeHandlerOffset, null, handler)) {
                return
            }
        } while (UnsafeHolder.unsafe.getObjectVolatile(delegate, blockVar) == null)
        // Getting here means the slot already held something, either CLOSED, HANDLER_INVOKED or
        // another handler.
        var curValue: Any?
        while (true) {
            curValue = UnsafeHolder.unsafe.getObjectVolatile(delegate, blockVar)
            // Any value other than CLOSED makes registration fail below.
            if (curValue !== SharedFlowCell.CLOSED) {
                break
            }
            // Already closed: mark the handler as invoked and run it right away.
            do {
                if (UnsafeHolder.unsafe.compareAndSwapObject(delegate, ElementChannel.closeHandlerOffset, SharedFlowCell.CLOSED, SharedFlowCell.HANDLER_INVOKED)) {
                    handler.invoke(delegate.receiveBuffer)
                    return
                }
            } while (UnsafeHolder.unsafe.getObjectVolatile(delegate, blockVar) === SharedFlowCell.CLOSED)
        }
        // HANDLER_INVOKED means an earlier handler has already run after close.
        if (curValue === SharedFlowCell.HANDLER_INVOKED) {
            CoroutineLogger.fail("Another handler was already registered and successfully invoked")
            return
        }
        // Any other value is an already installed handler, and it is included in the failure.
        StateChecks.failWith(curValue, "Another handler is already registered: ")
    }

    override fun receiveElement(continuation: SuspendLambda): Any? = delegate.receiveElement(continuation)

    override fun iterator(): ElementIterator = ElementIterator(delegate)

    override fun cancelImpl(cause: CancellationException?) {
        val wrapper = CancellationSupport.toCancellation(this, cause)
        // The channel is cancelled with the wrapped cause first, then the coroutine.
        delegate.closeOrCancel(wrapper, true)
        cancelCoroutine(wrapper)
    }

    override fun resume(state: Any?): Any? = delegate.resume(state)

    override fun offerElement(continuation: ReceiveContinuation): Any? = ElementChannel.offerElementImpl(delegate, continuation)

    override fun pollElement(): Any? = delegate.pollElement()

    override suspend fun sendValue(value: Any?): Any? = delegate.sendValue(value)
}
