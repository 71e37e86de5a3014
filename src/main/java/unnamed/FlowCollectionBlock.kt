package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Collects the owner's flow with a collector bound to the given snapshot list.
 */
object FlowCollectionBlock {
    /**
     * Suspends until the owner's flow completes. kind is only passed through to the collector.
     */
    suspend fun collectFlowInto(kind: Byte, owner: FlowOwner, sink: SnapshotStateList<Any?>) {
        owner.flow.collect(FlowCollector5(sink, kind))
    }
}
