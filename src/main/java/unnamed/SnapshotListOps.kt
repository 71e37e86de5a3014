/*
 * Helpers for a snapshot state list whose records hold an immutable list plus modification and
 * structural modification counters. applyWithRetry reads the current record under the local lock
 * and lets a block edit a builder outside any lock. It installs the built list through tryAdvance
 * only if the modification count is unchanged, and loops otherwise. firstRecord and recordCount
 * read the readable or current record. checkIndex rejects indexes outside the list size.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

object SnapshotListOps {
    // 공통 동기화 객체
    private val lock = Any()

    // Installs the new list if the record's modification count is still the expected one.
    @JvmStatic
    fun tryAdvance(record: SnapshotRecord, expectedGen: Int, newHead: ImmutableListState, incrementGeneration: Boolean): Boolean {
        // Uses the same lock as the read in applyWithRetry, so the count check and the write
        // cannot interleave with that read.
        synchronized(lock) {
            if (record.modification != expectedGen) {
                return false
            }

            record.list = newHead

            if (incrementGeneration) {
                // Bumped only on request; applyWithRetry always passes true.
                record.structuralModification++
            }

            record.modification = expectedGen + 1

            return true
        }
    }

    /**
     * Returns the readable record of [snapshotListVar].
     */
    @JvmStatic
    fun firstRecord(snapshotListVar: SnapshotStateList<*>): SnapshotRecord {
        val firstAction = snapshotListVar.firstStateRecord
        return SnapshotSupport.readable(firstAction, snapshotListVar) as SnapshotRecord
    }

    /**
     * Returns the structural modification count of the current record of [snapshotListVar].
     */
    @JvmStatic
    fun recordCount(snapshotListVar: SnapshotStateList<*>): Int {
        val firstAction = snapshotListVar.firstStateRecord
        return (SnapshotSupport.current(firstAction) as SnapshotRecord).structuralModification
    }

    /**
     * Runs [block] on a builder of the current list and installs the built list.
     * Retries when another writer changed the list in the meantime.
     */
    @JvmStatic
    fun applyWithRetry(snapshotListVar: SnapshotStateList<*>, block: (SnapshotReader) -> Any?): Boolean {
        while (true) {
            val modification: Int
            val engineValue: ImmutableListState

            synchronized(lock) {
                val firstAction = snapshotListVar.firstStateRecord
                val currentRecord = SnapshotSupport.current(firstAction) as SnapshotRecord
                modification = currentRecord.modification
                engineValue = currentRecord.list
            }

            val stagedReader = engineValue.builder()
            val blockResult = block.invoke(stagedReader)
            val stagedValue = stagedReader.build()

            // When the builder yields an equal list, nothing is written or notified and the block
            // result is returned directly.
            if (stagedValue != engineValue) {
                val firstAction = snapshotListVar.firstStateRecord
                val snapshot: SnapshotHandle
                val results: Boolean

                // The global snapshot lock covers both picking the snapshot and obtaining the
                // writable record.
                synchronized(SnapshotSupport.lock) {
                    snapshot = SnapshotSupport.currentSnapshot()
                    results = tryAdvance(
                        SnapshotSupport.writableRecord(firstAction, snapshotListVar, snapshot) as SnapshotRecord,
                        modification,
                        stagedValue,
                        true
                    )
                }

                SnapshotSupport.notifyWrite(snapshot, snapshotListVar)
                // On a lost race the loop re-reads the record and reruns the block on a fresh
                // builder.
                if (!results) continue
            }

            // Throws ClassCastException if the block returns anything other than a Boolean.
            return blockResult as Boolean
        }
    }

    @JvmStatic
    fun checkIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            // The valid range is [0, size); for example, index 3 with size 3 fails.
            PreconditionErrors.throwIndexOutOfBounds("index ($index) is out of bound of [0, ${size})")
        }
    }
}
