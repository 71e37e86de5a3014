package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * A cold flow running block for each collector.
 */
class SortTypesSource<T>(block: suspend FlowCollector<T>.() -> Unit) : Flow<T> by flow(block)
