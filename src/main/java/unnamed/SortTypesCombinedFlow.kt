package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * flow with action run on its failure (kotlinx catch, whose name Java can't call).
 */
class SortTypesCombinedFlow<T>(
    flow: Flow<T>,
    action: suspend FlowCollector<T>.(Throwable) -> Unit,
    private val kind: Byte,
) : Flow<T> by flow.catch(action)
