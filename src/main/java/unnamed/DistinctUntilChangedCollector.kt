/*
 * Passes values to collector only after the first one that compare rejects. Until then, values for
 * which compare returns true are dropped; after that, every value is forwarded unchecked.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class DistinctUntilChangedCollector(
    private val wasEmitted: Ref.BooleanRef,
    private val collector: FlowCollector<Any?>,
    private val compare: suspend (Any?) -> Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (wasEmitted.element) {
            collector.emit(value)
        } else {
            if (!compare(value)) {
                // The flag lives in a shared Ref, so once set it stays set across all later emits.
                wasEmitted.element = true
                collector.emit(value)
            }
        }
    }
}
