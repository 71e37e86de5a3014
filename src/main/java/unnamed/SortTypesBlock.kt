/*
 * Emits exactly one list, holding only AOSortType.DEFAULT, and then completes, so each collector
 * sees one value.
 */
package unnamed

import co.vellezo.offerwall.model.entity.AOSortType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The sort orders of the list (AdsRepositoryImpl.getSortTypes): the recommended order.
 */
internal class SortTypesBlock(
    private val repository: AdsRepositoryImpl,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<List<AOSortType>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<AOSortType>>) {
        // emit suspends until the collector has handled the list.
        collector.emit(listOf(AOSortType.DEFAULT))
    }
}
