/*
 * Has the shape of a flow builder block: each invocation flushes the tracker and emits a single
 * Unit only after the flush succeeds.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends the kept events; a failed upload throws, so nothing is emitted.
 */
class LumberjackFlushBlock(private val source: EventTrackingDataSource) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        source.tracker.flush().getOrThrow()
        collector.emit(Unit)
    }
}
