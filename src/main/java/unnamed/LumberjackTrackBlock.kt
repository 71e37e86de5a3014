/*
 * Has the shape of a flow builder block: every invocation calls track again with the stored page,
 * value and info, so invoking it twice tracks twice.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps one event and emits its sequence number; a failed track throws, so nothing is emitted.
 */
class LumberjackTrackBlock(
    private val source: EventTrackingDataSource,
    private val page: String?,
    private val value: String?,
    private val info: Map<String, Any>?,
) : suspend (FlowCollector<Long>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Long>) {
        collector.emit(source.tracker.track(page, value, info).getOrThrow())
    }
}
