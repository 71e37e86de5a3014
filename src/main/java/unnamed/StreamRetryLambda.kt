/*
 * Loops while the scope is active, pulling events from eventChannel. Only PendingState events
 * start an exchange. awaitOutcome then writes the result into the shared ref, and that result
 * decides whether the exchange is completed or reset.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

/** Keeps receiving exchanges while [scope] is active and drives each pending one to an outcome. */
internal suspend fun StreamSession.runStreamRetry(scope: CoroutineScope) {
    while (scope.isActive) {
        // A fresh ref each iteration means an outcome left from the previous exchange is never
        // read.
        val streamResult = Ref.ObjectRef<Any?>()
        streamResult.element = eventChannel?.receive()

        val pending = streamResult.element
        // Anything that is not a PendingState, including null, is skipped without starting an
        // exchange.
        if (pending !is PendingState) {
            continue
        }
        startExchange(pending)

        try {
            // ExchangeOutcomeBlock gets the same ref, so the outcome it stores is the one read
            // below. Any other value leaves the exchange as it is.
            awaitOutcome(ExchangeOutcomeBlock(streamResult, this, null))

            when (val outcome = streamResult.element) {
                is SuccessState -> completeExchange(outcome)
                is FailureState -> resetExchange()
                else -> Unit
            }
        } catch (e: CancellationException) {
            // A cancellation while waiting resets the exchange, and the loop then checks
            // scope.isActive again.
            resetExchange()
        }
    }
}
