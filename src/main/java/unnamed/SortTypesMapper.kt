/*
 * Catch handler for a tracking flow. It logs the error and emits nothing, so the flow completes
 * normally with no further value.
 */
package unnamed

import co.vellezo.offerwall.common.log.AOLogger
import kotlinx.coroutines.flow.FlowCollector

/**
 * A failed tracking flow ends without a value; the failure is logged.
 */
class SortTypesMapper(
    private val first: Any?,
    private val second: Any?,
    private val kind: Byte,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        // error.message may be null, and then null appears in the log text.
        AOLogger.e("event tracking failed: ${error.message}")
    }
}
