/*
 * Open-addressing map from keys to primitive floats that keeps one metadata byte per slot, packed
 * eight to a Long, beside parallel keys and values arrays. A full slot's byte holds seven bits of
 * the key's scrambled hash, 128 marks empty, 254 marks a reusable slot, and 255 is the end
 * sentinel, after which the first bytes are mirrored so that eight-byte group reads run past the
 * end without wrapping. put probes group by group for an equal key; otherwise it claims a slot
 * from findEmptySlot, first rehashing in place or growing through allocate once growthLeft is
 * spent. allocate replaces every array and resets the budget, so a grow must keep the old arrays
 * and reinsert from them.
 */
package unnamed

import kotlin.math.max

class ObjectFloatHashMap(initialCapacity: Int) : ObjectFloatMapBase() {

    /**
     * Inserts into 128 slots still allowed before put must rehash or grow; filling a 254 slot
     * leaves it unchanged.
     */
    @JvmField
    var growthLeft: Int = 0

    /**
     * Placeholder arrays are set before allocate replaces them, and a negative capacity goes to
     * ErrorHelpers.throwIllegalArgument first.
     */
    init {
        metadata = CapacityUtils.EMPTY_GROUP
        keys = BundleHelper.EMPTY_OBJECTS
        values = FloatArrays.EMPTY
        if (initialCapacity < 0) {
            ErrorHelpers.throwIllegalArgument("Capacity must be a positive value.")
        }
        allocate(CapacityUtils.capacityForSize(initialCapacity))
    }

    /**
     * Returns the first slot whose byte is 128 or 254, probing from hash and mask in the same
     * eight-slot steps as put; it never looks at keys and loops until one is found, so the table
     * must hold such a slot.
     */
    fun findEmptySlot(hash: Int): Int {
        val mask = mask

        var index = hash and mask
        var probeOffset = 0

        while (true) {
            val metadata = metadata
            val groupIndex = index shr 3
            val bitOffset = (index and 7) shl 3
            // Reads the eight metadata bytes starting at index as one Long, joining two words when
            // index is not word aligned; when bitOffset is 0, shl 64 shifts by 0 on the JVM, so
            // the trailing mask, 0 then and all ones otherwise, drops the second word.
            val group = (metadata[groupIndex] ushr bitOffset) or
                    ((metadata[groupIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63))

            // Flags bytes with the high bit set and the lowest bit clear, which matches 128 and
            // 254 but not the 255 sentinel or any full byte below 128.
            val matchFree = group and (group.inv() shl 7) and -0x7f7f7f7f7f7f7f80L

            if (matchFree != 0L) {
                // Each flag is the top bit of its byte, so trailing zeros shr 3 gives the byte
                // position: a lowest flag at bit 23 means index plus 2.
                return (index + (matchFree.countTrailingZeroBits() shr 3)) and mask
            }

            // The offset grows by 8 each round, so successive groups start at index plus 8, 24, 48
            // and so on, wrapped by mask.
            probeOffset += 8
            index = (index + probeOffset) and mask
        }
    }

    /**
     * Replaces metadata, keys and values with fresh arrays sized for capacity without copying any
     * entries, and recomputes growthLeft from the current size.
     */
    fun allocate(capacity: Int) {
        val newMask: Int

        if (capacity > 0) {
            // Any positive request yields a mask of at least 7; 0 leaves an empty table with mask
            // 0.
            newMask = max(7, CapacityUtils.normalizeCapacity(capacity))
        } else {
            newMask = 0
        }

        mask = newMask

        val newMetadata = if (newMask == 0) {
            CapacityUtils.EMPTY_GROUP
        } else {
            // One byte per slot plus the sentinel and seven mirrored bytes, rounded up to whole
            // Longs: mask 7 gives 2 words, mask 15 gives 3.
            val sizeMetadata = ((newMask + 15) and 7.inv()) shr 3
            val localMetadata = LongArray(sizeMetadata)
            // Every byte starts as 128, the empty mark.
            localMetadata.fill(-0x7f7f7f7f7f7f7f80L, 0, sizeMetadata)
            localMetadata
        }
        metadata = newMetadata

        // Mark the end of the table with a sentinel byte
        val metaIndex = newMask shr 3
        val currentMetadata = newMetadata[metaIndex]
        // Targets byte number mask: for mask 15 that is word 1 with shift 56, its top byte.
        val sentinel = 0xffL shl ((newMask and 7) shl 3)
        newMetadata[metaIndex] = currentMetadata and sentinel.inv() or sentinel

        // During a grow, size still holds the old count, so the entries reinserted afterwards are
        // already charged against this budget.
        growthLeft = CapacityUtils.growthLimit(mask) - size

        keys = arrayOfNulls<Any>(newMask)

        values = FloatArray(newMask)
    }

    /**
     * Inserts key or overwrites its value; both the found and the new-slot paths end at the shared
     * writes at the bottom.
     */
    fun put(key: HashKey, value: Float) {
        // The upper 25 bits of the scrambled hash (h1) pick the starting slot, and the low 7 bits
        // (h2) become the metadata byte, which is always below 128 and so never equals the empty,
        // reusable or sentinel marks.
        val scrambled = key.hashCode() * -862048943
        val hash = scrambled xor (scrambled shl 16)
        val h1 = hash ushr 7
        val h2 = hash and 0x7f

        val mask = mask
        var index = h1 and mask
        var probeOffset = 0
        var slot = 0

        probing@ while (true) {
            val metadata = metadata
            val groupIndex = index shr 3
            val bitOffset = (index and 7) shl 3
            // Same unaligned eight-byte read as in findEmptySlot.
            val group = (metadata[groupIndex] ushr bitOffset) or
                    ((metadata[groupIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63))

            val h2Bits = h2.toLong()
            // XOR with h2 copied into all eight bytes zeroes each matching byte, and the
            // subtract-and-mask step flags zero bytes; it may also flag a byte that does not
            // match, so the key comparison below decides.
            val compared = group xor (h2Bits * 0x0101010101010101L)
            var matches = (compared - 0x0101010101010101L) and compared.inv() and -0x7f7f7f7f7f7f7f80L

            while (matches != 0L) {
                val candidate = (index + (matches.countTrailingZeroBits() shr 3)) and mask

                // Keys are compared with equals, so distinct but equal keys share one slot.
                if (keys[candidate] == key) {
                    slot = candidate
                    break@probing
                }

                // Clears the lowest flag to move to the next candidate.
                matches = matches and (matches - 1L)
            }

            // Keep probing while the group has no empty slot
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) == 0L) {
                // Only a 128 byte ends the search; 254 bytes keep it going, since keys may sit
                // beyond them.
                probeOffset += 8
                index = (index + probeOffset) and mask
                continue
            }

            // The key is absent, so take the first 128 or 254 slot along the same probe path from
            // h1.
            var emptyIndex = findEmptySlot(h1)

            // Only an insert that would use up a 128 slot with no budget left triggers a rehash or
            // a grow; reusing a 254 slot does not.
            if (growthLeft == 0 &&
                ((this.metadata[emptyIndex shr 3] shr ((emptyIndex and 7) shl 3)) and 0xffL) != 254L
            ) {
                val currentMask = this.mask

                // Rehash in place when the mask is above 8 and at most 25/32 of it is filled,
                // otherwise grow: with mask 127, size 99 gives 3168 <= 3175 and rehashes, while
                // size 100 gives 3200 and grows. ULong math keeps the products from overflowing
                // Int.
                if (currentMask > 8 && size.toULong() * 32UL <= currentMask.toULong() * 25UL) {
                    // Reclaim deleted slots in place
                    val currentMetadata = this.metadata
                    val capacity = this.mask
                    val currentKeys = this.keys
                    val currentValues = this.values

                    val groupCount = (capacity + 7) shr 3
                    for (i in 0 until groupCount) {
                        // Per byte, full entries below 128 become 254, and every byte with the
                        // high bit set, including 128, 254 and 255, becomes 128, so 254 now marks
                        // an entry still to be re-placed.
                        val m = currentMetadata[i] and -0x7f7f7f7f7f7f7f80L
                        currentMetadata[i] = (m.inv() + (m ushr 7)) and -0x0101010101010102L
                    }

                    val lastIndex = currentMetadata.lastIndex
                    val beforeLast = lastIndex - 1
                    // Restores the 255 sentinel as the top byte of the next-to-last word, then
                    // mirrors word 0 into the last word.
                    currentMetadata[beforeLast] = currentMetadata[beforeLast] and 0xffffffffffffffL or -0x100000000000000L
                    currentMetadata[lastIndex] = currentMetadata[0]

                    // Walks every slot, re-placing each entry marked 254 along its own probe path.
                    var i = 0
                    while (i != capacity) {
                        val slotGroupIndex = i shr 3
                        val slotGroup = currentMetadata[slotGroupIndex]
                        val slotOffset = (i and 7) shl 3
                        val slotMetadata = (slotGroup shr slotOffset) and 0xffL

                        if (slotMetadata != 128L && slotMetadata == 254L) {
                            val movedKey = currentKeys[i]
                            val movedScrambled = (movedKey?.hashCode() ?: 0) * -862048943
                            val movedHash = movedScrambled xor (movedScrambled shl 16)
                            val movedH1 = movedHash ushr 7

                            val target = findEmptySlot(movedH1)
                            val probeStart = movedH1 and capacity

                            // If the target and the current slot fall in the same group of eight,
                            // counted from the entry's probe start, the entry stays and its byte
                            // returns to h2: with probe start 0, slot 3 and target 5 are both in
                            // group 0.
                            if (((target - probeStart) and capacity) / 8 == ((i - probeStart) and capacity) / 8) {
                                currentMetadata[slotGroupIndex] = currentMetadata[slotGroupIndex] and
                                        (255L shl slotOffset).inv() or
                                        ((movedHash and 0x7f).toLong() shl slotOffset)

                                // Refreshes the last word from word 0 so the mirrored bytes follow
                                // changes to the first group, with its top byte set to 128.
                                currentMetadata[currentMetadata.size - 1] =
                                    currentMetadata[0] and 0xffffffffffffffL or Long.MIN_VALUE

                                i++
                                continue
                            }

                            val targetGroupIndex = target shr 3
                            val targetGroup = currentMetadata[targetGroupIndex]
                            val targetOffset = (target and 7) shl 3

                            // An empty target takes the entry, and the old slot becomes 128.
                            if (((targetGroup shr targetOffset) and 0xffL) == 128L) {
                                currentMetadata[targetGroupIndex] = targetGroup and
                                        (255L shl targetOffset).inv() or
                                        ((movedHash and 0x7f).toLong() shl targetOffset)

                                currentMetadata[slotGroupIndex] = currentMetadata[slotGroupIndex] and
                                        (255L shl slotOffset).inv() or
                                        (128L shl slotOffset)

                                currentKeys[target] = currentKeys[i]
                                currentKeys[i] = null

                                currentValues[target] = currentValues[i]
                                currentValues[i] = 0f
                            } else {
                                // The target holds another entry still marked 254, so the two swap
                                // and i is decremented, which makes the swapped-in entry the next
                                // one processed at slot i.
                                currentMetadata[targetGroupIndex] = targetGroup and
                                        (255L shl targetOffset).inv() or
                                        ((movedHash and 0x7f).toLong() shl targetOffset)

                                val tmpKey = currentKeys[target]
                                currentKeys[target] = currentKeys[i]
                                currentKeys[i] = tmpKey

                                val tmpValue = currentValues[target]
                                currentValues[target] = currentValues[i]
                                currentValues[i] = tmpValue

                                i--
                            }

                            currentMetadata[currentMetadata.size - 1] =
                                currentMetadata[0] and 0xffffffffffffffL or Long.MIN_VALUE

                            i++
                            continue
                        }

                        i++
                    }

                    // The rehash turned every old 254 byte into 128 or a full byte, so the budget
                    // is recomputed from size.
                    growthLeft = CapacityUtils.growthLimit(this.mask) - size
                } else {
                    // Grow the table and reinsert every occupied slot
                    val newCapacity = CapacityUtils.nextCapacity(this.mask)
                    // The old arrays are kept because allocate replaces all three.
                    val oldMetadata = this.metadata
                    val oldKeys = this.keys
                    val oldValues = this.values
                    val oldMask = this.mask

                    allocate(newCapacity)

                    val newMetadata = this.metadata
                    val newKeys = this.keys
                    val newValues = this.values
                    val newMask = this.mask

                    for (i in 0 until oldMask) {
                        // Bytes below 128 are live entries; their keys are already unique, so they
                        // go straight to findEmptySlot without comparison.
                        if (((oldMetadata[i shr 3] shr ((i and 7) shl 3)) and 0xffL) < 128L) {
                            val oldKey = oldKeys[i]
                            val oldScrambled = (oldKey?.hashCode() ?: 0) * -862048943
                            val oldHash = oldScrambled xor (oldScrambled shl 16)
                            val newIndex = findEmptySlot(oldHash ushr 7)

                            val newGroupIndex = newIndex shr 3
                            val newOffset = (newIndex and 7) shl 3
                            newMetadata[newGroupIndex] = newMetadata[newGroupIndex] and
                                    (255L shl newOffset).inv() or
                                    ((oldHash and 0x7f).toLong() shl newOffset)

                            // Copies the word holding newIndex onto the word holding its mirror
                            // past the sentinel: with mask 15 and newIndex 2 that is word 0 onto
                            // word 2, and for slots 7 and up it is the same word.
                            newMetadata[(((newIndex - 7) and newMask) + (newMask and 7)) shr 3] =
                                newMetadata[newGroupIndex]

                            newKeys[newIndex] = oldKey

                            newValues[newIndex] = oldValues[i]
                        }
                    }
                }

                // The table changed, so the insertion slot is searched again.
                emptyIndex = findEmptySlot(h1)
            }

            size++

            val insertMetadata = this.metadata
            val insertGroupIndex = emptyIndex shr 3
            val insertGroup = insertMetadata[insertGroupIndex]
            val insertOffset = (emptyIndex and 7) shl 3
            // Only filling a 128 slot spends budget.
            growthLeft -= if (((insertGroup shr insertOffset) and 0xffL) != 128L) 0 else 1

            val insertMask = this.mask

            insertMetadata[insertGroupIndex] = insertGroup and (255L shl insertOffset).inv() or
                    (h2Bits shl insertOffset)

            // Same mirror-word copy as in the grow loop.
            insertMetadata[(((emptyIndex - 7) and insertMask) + (insertMask and 7)) shr 3] =
                insertMetadata[insertGroupIndex]

            // A negative slot marks a new entry, and it is flipped back below so that both paths
            // share the final writes.
            slot = emptyIndex.inv()
            break
        }

        if (slot < 0) {
            slot = slot.inv()
        }

        // Runs on both paths, so for an existing key the stored key object is also replaced with
        // the one passed in.
        keys[slot] = key
        values[slot] = value
    }
}
