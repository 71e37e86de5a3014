/*
 * Pairs an event handler with a suspend lambda continuation; both are fixed at construction.
 */
package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda

class ContinuationPair(
    val handler: EventHandler,
    val continuation: SuspendLambda
)
