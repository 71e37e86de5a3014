/*
 * Wraps an upstream EventFlow in the channel-based flow base. collect may run the upstream
 * directly in the caller's coroutine or else defer to the base class's channel path. emitTo feeds
 * a SignalChannel through a ChannelCollector. Both direct paths end in collectSource, which
 * subclasses may override.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

abstract class ChannelFlowSource(
    capacity: Int,
    onBufferOverflow: BackCallbackListener,
    @JvmField
    val upstream: EventFlow,
    context: CoroutineContext
) : ChannelFlowBase(context, capacity, onBufferOverflow) {
    final override suspend fun collect(collector: FlowCollector) {
        // With capacity -3 the upstream may be collected directly when the combined context allows it
        if (capacity == -3) {
            val callerContext = coroutineContext
            // If the fold yields false, the flow's context is simply added over the caller's;
            // otherwise ContextMerger builds the combined context.
            val newContext = if (!(context.fold(false, ContextFoldLambda(10.toByte())) as Boolean)) {
                callerContext + context
            } else {
                ContextMerger.merge(callerContext, context, false)
            }
            // An unchanged context needs no switch, so the upstream is collected right here.
            if (newContext == callerContext) {
                collectSource(collector)
                return
            }

            // With the same interceptor there is no dispatcher hop, so the upstream runs in
            // newContext without a channel.
            if (newContext[ContinuationInterceptor] == callerContext[ContinuationInterceptor]) {
                val ctx = coroutineContext
                val mayReuse = collector is ChannelCollector || collector is DirectCollector
                // Other collectors are wrapped together with the caller's context.
                val completionDelegate = if (mayReuse) collector else ContextSwitchingCollector(collector, ctx)
                UndispatchedCalls.runInContext(
                    newContext,
                    completionDelegate,
                    ThreadContexts.countElements(newContext),
                    ResumableLambda(this, null, 9.toByte())
                )
                return
            }
        }
        // Any other capacity, or a different interceptor, goes through the base class.
        super.collect(collector)
    }

    final override suspend fun emitTo(channel: SignalChannel) {
        collectSource(ChannelCollector(channel))
    }

    open suspend fun collectSource(collector: FlowCollector) {
        upstream.collect(collector)
    }

    final override fun toString(): String = "$upstream -> ${super.toString()}"
}
