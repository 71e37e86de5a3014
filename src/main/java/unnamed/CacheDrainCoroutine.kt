/*
 * Runs an endless loop that waits for pending work on a shared Recomposer, hands a DrainTask over
 * its reusable lists and sets to the change source, then detaches removed content and tears down
 * the slot groups paired with stored states. Waiting, and every read or clear of the Recomposer's
 * shared collections, happens under stateLock, while slot writing runs outside it. The companion's
 * resetState abandons or marks the records in the same lists and sets and then empties them.
 * collectPendingInserts moves pending inserts into a caller's list.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class CacheDrainCoroutine(private val cache: Recomposer) : suspend (CoroutineScope, ChangeSource) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope, scope: ChangeSource) {
        // These collections are created once per invocation and reused on every loop pass, and
        // DrainTask receives them, so their contents carry over between passes until they are
        // cleared.
        val scopes = ArrayList<Any>()
        val widgets = ArrayList<Any>()
        val compositions = ArrayList<Any>()

        val recordsForget = ValueSet()
        val recordsAbandon = ValueSet()
        val recordsErrored = ValueSet()

        // The StoreIndex is built over recordsErrored, so it works on the same set that DrainTask
        // also receives.
        val compositionsRemembering = StoreIndex<ScopeRecord>(recordsErrored)
        val scopesInvalid = ValueSet()
        while (true) {
            // The state lock is taken and released before waiting for work.
            synchronized(this.cache.stateLock) {}
            // Skipping the suspend when work is already pending avoids parking the coroutine for
            // nothing.
            if (!this.cache.hasPendingWork()) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val resumeNow = synchronized(this.cache.stateLock) {
                        if (this.cache.hasPendingWork()) {
                            continuation
                        } else {
                            // The continuation is left in workContinuation for later resumption.
                            // The resume for the already-pending case happens only after the lock
                            // is released.
                            this.cache.workContinuation = continuation
                            null
                        }
                    }
                    resumeNow?.resume(Unit)
                }
            }
            // When recordModifications returns false, the pass ends and the loop goes back to
            // waiting.
            if (!this.cache.recordModifications()) {
                continue
            }

            val scopeDrainingTask = DrainTask(
                this.cache,
                recordsErrored,
                scopesInvalid,
                scopes,
                widgets,
                recordsForget,
                compositions,
                recordsAbandon,
                compositionsRemembering
            )
            scope.process(scopeDrainingTask)

            // The snapshot is taken under the lock. It clears removedContent, both nested maps and
            // pendingExtractions, and pairs each removed link with whatever availableStates.remove
            // returned for it. If nothing was removed, the shared empty list is used and the maps
            // are left untouched.
            val pendingScope = synchronized(this.cache.stateLock) {
                if (this.cache.removedContent.isNotEmpty()) {
                    val removed = ValueStore.allValues(this.cache.removedContent)
                    this.cache.removedContent.clear()
                    val nested = this.cache.nestedStates
                    (nested.primary as ValueMap).clear()
                    (nested.secondary as ValueMap).clear()
                    this.cache.pendingExtractions.clear()
                    val pairs = ObjectList(removed.size)
                    val removedItems = removed.items
                    val removedCount = removed.size
                    for (account in 0 until removedCount) {
                        val link = removedItems[account] as RecordLink
                        pairs.add(link to this.cache.availableStates.remove(link))
                    }

                    // This is cleared after the loop, so entries not matched by any removed link
                    // are dropped too.
                    this.cache.availableStates.clear()
                    pairs
                } else {
                    EmptyValues.list
                }
            }

            val pendingItems = pendingScope.items
            val pendingCount = pendingScope.size
            // Teardown runs outside the lock, and pairs whose state is null are skipped.
            for (index in 0 until pendingCount) {
                val pendingElement = pendingItems[index] as Pair<*, *>
                val handle = pendingElement.first as RecordLink
                val profiling = pendingElement.second as RenderHandle? ?: continue
                val record = handle.composition as ScopeRecord
                val serviceStep = record.events
                val recomposerWrapper: Recompose = record.abandoned
                val sourceId = record.owner.makeScope()
                // Each pair is torn down in a fixed order: prepare, remove the writer's current
                // group, finish, release and commit. reset runs in the finally block whatever
                // happens.
                try {
                    serviceStep.prepare(recomposerWrapper, sourceId)
                    val writer = profiling.slots.openWriter()

                    try {
                        writer.removeGroup(writer.currentGroup, BranchedLambda(serviceStep, 7))
                        writer.finish()
                    } catch (error: Throwable) {
                        writer.release(false)
                        throw error
                    }

                    writer.release(true)
                    serviceStep.commit()
                } finally {
                    serviceStep.reset()
                }
            }

            // After each pass the tracker's counter is set to zero and a callback argument is
            // posted to its dispatcher.
            val tracker = this.cache.tracker
            (tracker.counter as Counter).set(0)
            (tracker.dispatcher as Dispatcher).post(ObserverCallbackArgs(22))
        }
    }

    companion object {
        /**
         * Under stateLock, this clears scopes and widgets and calls abandonChanges then
         * recordFailed for each record in compositions, recordsForget and scopesInvalid. Records
         * in recordsAbandon get markApplied instead, and recordsErrored is cleared without
         * visiting its entries. Every list and set passed in ends up empty.
         */
        @JvmStatic
        fun resetState(
            cache: Recomposer,
            scopes: ArrayList<Any>,
            widgets: ArrayList<Any>,
            compositions: ArrayList<Any>,
            recordsForget: ValueSet,
            recordsAbandon: ValueSet,
            recordsErrored: ValueSet,
            scopesInvalid: ValueSet
        ) {
            synchronized(cache.stateLock) {
                scopes.clear()
                widgets.clear()
                val compositionCount = compositions.size
                for (index in 0 until compositionCount) {
                    val record = compositions[index] as ScopeRecord
                    record.abandonChanges()
                    cache.recordFailed(record)
                }

                compositions.clear()

                // Each metadata word covers eight slots; a byte below 0x80 marks an occupied slot.
                val forgetElements = recordsForget.elements
                val forgetMetadata = recordsForget.metadata
                // The last group index is metadata.size - 2. A metadata array of length one or
                // less gives a negative value and skips the scan.
                val forgetLast = forgetMetadata.size - 2
                if (forgetLast >= 0) {
                    var group = 0
                    while (true) {
                        var slot = forgetMetadata[group]
                        // The test is false only when every byte of the word has its high bit set
                        // and its low bit clear, so such words are skipped without checking single
                        // slots.
                        if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // This gives 8 for groups before the last and 7 for the last. With
                            // forgetLast = 1, group 0 gives (0 - 1).inv() = 0, so 8; group 1 gives
                            // 0.inv() = -1, which shifts down to 1, so 7.
                            val slotCount = 8 - ((group - forgetLast).inv() ushr 31)
                            for (offset in 0 until slotCount) {
                                if ((slot and 0xffL) < 0x80L) {
                                    // The element index is group * 8 + offset, so group 2, offset
                                    // 3 reads element 19.
                                    val record = forgetElements[(group shl 3) + offset] as ScopeRecord
                                    record.abandonChanges()
                                    cache.recordFailed(record)
                                }
                                // Shifts the next slot's byte into the low eight bits for the next
                                // test.
                                slot = slot shr 8
                            }
                            // A count other than eight means the last group was just scanned, so
                            // the loop ends.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == forgetLast) {
                            break
                        }
                        group++
                    }
                }
                recordsForget.clear()

                val abandonElements = recordsAbandon.elements
                val abandonMetadata = recordsAbandon.metadata
                val abandonLast = abandonMetadata.size - 2
                if (abandonLast >= 0) {
                    var group = 0
                    while (true) {
                        var slot = abandonMetadata[group]
                        if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((group - abandonLast).inv() ushr 31)
                            for (offset in 0 until slotCount) {
                                // This uses the same group scan as recordsForget, but each record
                                // found gets markApplied rather than being failed.
                                if ((slot and 0xffL) < 0x80L) {
                                    (abandonElements[(group shl 3) + offset] as ScopeRecord).markApplied()
                                }
                                slot = slot shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == abandonLast) {
                            break
                        }
                        group++
                    }
                }
                recordsAbandon.clear()
                // recordsErrored is cleared without its records being touched.
                recordsErrored.clear()

                val invalidElements = scopesInvalid.elements
                val invalidMetadata = scopesInvalid.metadata
                val invalidLast = invalidMetadata.size - 2
                if (invalidLast >= 0) {
                    var group = 0
                    while (true) {
                        var slot = invalidMetadata[group]
                        // The same scan again; these records get abandonChanges and recordFailed,
                        // like those in compositions.
                        if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((group - invalidLast).inv() ushr 31)
                            for (offset in 0 until slotCount) {
                                if ((slot and 0xffL) < 0x80L) {
                                    val record = invalidElements[(group shl 3) + offset] as ScopeRecord
                                    record.abandonChanges()
                                    cache.recordFailed(record)
                                }
                                slot = slot shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == invalidLast) {
                            break
                        }
                        group++
                    }
                }
                scopesInvalid.clear()
            }
        }

        /**
         * Moves the Recomposer's pending inserts into the caller's list and empties pendingInserts
         * within one lock, so no insert is copied twice. The caller's list is cleared before the
         * lock is taken.
         */
        @JvmStatic
        fun collectPendingInserts(scopes: ArrayList<Any>, cache: Recomposer) {
            scopes.clear()
            synchronized(cache.stateLock) {
                val pending = cache.pendingInserts
                val pendingCount = pending.size
                for (index in 0 until pendingCount) {
                    scopes.add(pending[index] as RecordLink)
                }

                cache.pendingInserts.clear()
            }
        }
    }
}
