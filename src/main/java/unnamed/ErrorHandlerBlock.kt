/*
 * Shaped as a flow catch action: whatever throwable arrives, invoke emits one list holding only
 * AOSortType.DEFAULT to the collector, so downstream receives a value in place of the failure.
 */
package unnamed

import co.vellezo.offerwall.model.entity.AOSortType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * When the sort orders fail, the list still gets the recommended order.
 */
internal class ErrorHandlerBlock(
    private val arity: Int,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<List<AOSortType>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<AOSortType>>, error: Throwable) {
        collector.emit(listOf(AOSortType.DEFAULT))
    }
}
