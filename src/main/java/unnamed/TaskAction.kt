/*
 * A single function object that runs one of two actions, picked by kind, with context, index and
 * extra typed differently for each. Kind 0 scans a token map and removes each entry whose stored
 * token differs from index, along with that key's observations and derived-state records in the
 * composition scope. Any other kind places an item shifted by a clamped scroll amount along the
 * layout's axis.
 */
package unnamed

class TaskAction : Function1<Any?, Any?> {
    val context: Any?;
    val index: Int;
    val extra: Any?;
    val kind: Byte;

    constructor(callback: Any?, receiver: Int, functionReference: Any?, collector: Byte) {
        this.context = callback;
        this.index = receiver;
        this.extra = functionReference;
        this.kind = collector;
    }

    override fun invoke(call: Any?): Any? {
        val k = this.kind;
        val v = this.extra;
        val i = this.index;
        val f = this.context;
        when (k) {
            (0).toByte() -> {
                val composer = f as ComposerScope;
                val slotTable = v as TokenMap;
                val scope = call as CompositionHandle;

                // Runs only when the composer's current token still equals index and the given map
                // is the one the composer tracks; otherwise the call does nothing.
                if (composer.currentToken == i && slotTable == composer.trackedTokens && scope is CompositionState) {
                    val array = slotTable.metadata;
                    // lastIndex is size - 2, so the final metadata word is never visited, and an
                    // array of fewer than two words skips the scan.
                    val lastIndex = array.size - 2;
                    if (lastIndex >= 0) {
                        var i1 = 0;
                        // Walks the metadata words in groups of eight slots; a set high bit marks an empty slot.
                        while (true) {
                            var i2 = array[i1];
                            // When the test equals the mask, every byte has its high bit set, so
                            // the word has no full slot and the inner loop is skipped.
                            if (((i2.inv() shl 7) and i2 and -9187201950435737472L) != -9187201950435737472L) {
                                // v2 is 8 for each word before lastIndex and 7 for the word at
                                // lastIndex. When i1 == lastIndex, (0).inv() is -1, and -1 ushr 31
                                // is 1.
                                val v2 = 8 - ((i1 - lastIndex).inv() ushr 31);
                                for (i5 in 0 until v2) {
                                    if ((i2 and 255L) < 128L) {
                                        // The slot number is the word index times eight plus the
                                        // byte position; for example, word 2, byte 3 gives slot
                                        // 19.
                                        val node = (i1 shl 3) + i5;
                                        val obj2 = slotTable.keys[node];
                                        // An entry is removed when its stored value is not index.
                                        val i4 = slotTable.values[node] != i;

                                        if (i4) {
                                            val observations = scope.observations;
                                            ObservationMaps.removeScope(observations, obj2, composer);
                                            if (obj2 is DerivedValue) {
                                                // The derived-state record is dropped only when no
                                                // observation of that key remains in the scope.
                                                if (!observations.contains(obj2)) {
                                                    ObservationMaps.removeEntry(scope.derivedStates, obj2);
                                                }
                                                composer.trackedDependencies?.remove(obj2);
                                            }
                                        }
                                        if (i4) {
                                            // Removal comes after the observation cleanup, while
                                            // node still addresses this key.
                                            slotTable.removeAt(node);
                                        }
                                    }
                                    // Moves the next slot's byte into the low 8 bits.
                                    i2 = i2 shr 8;
                                }
                                // Only the group at lastIndex has v2 below 8, and it ends the
                                // scan.
                                if (v2 != 8) {
                                    break;
                                }
                            }
                            if (i1 == lastIndex) {
                                break;
                            }
                            i1++;
                        }
                    }
                }

                return Unit;
            }
            else -> {
                val outer = f as ScrollableLayoutNode;
                val place = v as ItemBounds;
                val r0 = call as PlacementContext;

                // The scroll offset is floored at 0, capped at index and negated. An offset of 150
                // with index 100 gives -100, and an offset of -20 gives 0.
                var ea2 = outer.state.offset.intValue();
                if (ea2 < 0) ea2 = 0;
                val i6 = -(if (ea2 <= i) ea2 else i);
                val i9: Int;
                // Vertical layouts shift the item only along y, horizontal layouts only along x.
                if (outer.isVertical) {
                    i9 = 0;
                } else {
                    i9 = i6;
                }
                val i7 = if (outer.isVertical) i6 else 0;
                // inPlacement is true only while place runs.
                r0.inPlacement = true;
                PlacementContext.place(r0, place, i9, i7);
                r0.inPlacement = false;
                return Unit;
            }
        }
    }
}
