/*
 * Holds an execution context, a coroutine call context and request metrics as one value.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

data class SdkRequestTag (
	val execContext: ExecContext,
	val callContext: CoroutineContext,
	val metrics: RequestMetrics
)
