/*
 * Provides the read operations of an open-addressing hash set that keeps one control byte per
 * slot, eight to a long, in controlWords, with keys in a parallel array. contains probes eight
 * control bytes at a time and compares keys only where the low seven hash bits match. equals,
 * hashCode and toString scan every control word and visit only occupied slots. Nothing here
 * changes the fields.
 */
package unnamed

abstract class AbstractObjectSet<E> {
    /**
     * One control byte per slot, lowest byte first; a byte below 128 marks an occupied slot whose
     * element sits at the same index in key.
     */
    @JvmField
    var controlWords: LongArray = LongArray(0)

    @JvmField
    var key: Array<Any?> = arrayOfNulls<Any?>(0)

    @JvmField
    var capacityMask: Int = 0

    /**
     * isEmpty, isNotEmpty and the size check in equals read this count instead of scanning.
     */
    @JvmField
    var elementCount: Int = 0

    @JvmField
    var setView: SetView? = null

    fun isEmpty(): Boolean = elementCount == 0
    fun isNotEmpty(): Boolean = elementCount != 0

    fun contains(element: E): Boolean {
        // Scrambles the element's hash, with null hashing to 0; the low seven bits become the byte
        // to match and the rest choose the starting slot.
        val mixed = (element?.hashCode() ?: 0) * -862048943
        val hash = mixed xor (mixed shl 16)
        val hash7 = hash and 0x7F
        var g = (hash ushr 7) and capacityMask
        var s = 0

        // Probes groups of eight control bytes until the element or an empty slot is found.
        while (true) {
            val shift = (g and 7) shl 3
            // Reads eight control bytes starting at byte g, taking the high part from the next
            // word. The final mask zeroes that part when shift is 0, because a 64-bit shift would
            // act as no shift. E.g. g = 11 gives shift 24: bytes 3..7 of word 1, then bytes 0..2
            // of word 2.
            val controlWord = (controlWords[g shr 3] ushr shift) or (controlWords[(g shr 3) + 1] shl (64 - shift) and (-shift.toLong() shr 63))
            val match = hash7.toLong() * 0x0101010101010101L xor controlWord
            // The xor leaves zero bytes where a control byte equals hash7; this marks those bytes'
            // high bits, with possible false positives that the key comparison rejects.
            var p = (match - 0x0101010101010101L) and match.inv() and -0x7F7F7F7F7F7F7F80L

            while (p != 0L) {
                // The set bit's byte position plus g, wrapped by capacityMask, is the candidate
                // slot.
                val i = ((p.countTrailingZeroBits() shr 3) + g) and capacityMask
                if (key[i] == element) {
                    return true
                }
                p = p and (p - 1L)
            }

            // A byte with the high bit set and bit 1 clear ends the probe with false.
            if (controlWord and (controlWord.inv() shl 6) and -0x7F7F7F7F7F7F7F80L != 0L) return false
            s += 8
            // The step grows by eight each round, so successive groups start 8, 16, 24 slots after
            // the previous one.
            g = (g + s) and capacityMask
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        // Matching counts plus every element here being found in other gives equality; other's
        // element type is not checked.
        if (other !is AbstractObjectSet<*> || other.elementCount != elementCount) {
            return false
        }
        @Suppress("UNCHECKED_CAST")
        val otherSet = other as AbstractObjectSet<Any?>
        var data = controlWords
        var key = key
        // index is the last word scanned; with fewer than two words nothing is scanned.
        var index = data.size - 2
        if (index >= 0) {
            var offset = 0
            while (true) {
                var word = data[offset]
                // Skips a word only when all eight bytes have the high bit set and bit 0 clear, so
                // it holds no occupied slot.
                if ((word.inv() shl 7) and word and 0x8080808080808080UL.toLong() != 0x8080808080808080UL.toLong()) {
                    // Yields 1 only on the last word: offset 2 with index 2 gives inv(0) ushr 31 =
                    // 1, so just seven bytes are read.
                    var empty = (offset - index).inv() ushr 31
                    for (bit in 0 until 8 - empty) {
                        if (word and 0xFFL < 128L) {
                            val index = (offset shl 3) + bit
                            val k = key[index]
                            if (!otherSet.contains(k)) {
                                return false
                            }
                        }
                        word = word shr 8
                    }
                    if (empty != 0) {
                        break
                    }
                }
                if (offset == index) {
                    break
                }
                offset += 1
            }
        }

        return true
    }

    override fun hashCode(): Int {
        // Sums element hashes with wrapping overflow, null counting as 0, so the result ignores
        // slot order.
        var c = 0
        var data = controlWords
        var key = key
        var index = data.size - 2
        if (index >= 0) {
            var offset = 0
            while (true) {
                var word = data[offset]
                if ((word.inv() shl 7) and word and 0x8080808080808080UL.toLong() != 0x8080808080808080UL.toLong()) {
                    var empty = (offset - index).inv() ushr 31
                    for (bit in 0 until 8 - empty) {
                        if (word and 0xFFL < 128L) {
                            val index = (offset shl 3) + bit
                            val k = key[index]?.hashCode() ?: 0
                            c += k
                        }
                        word = word shr 8
                    }
                    if (empty != 0) {
                        break
                    }
                }
                if (offset == index) {
                    break
                }
                offset += 1
            }
        }

        return c
    }

    override fun toString(): String {
        val result = StringBuilder()

        result.append('[')

        var data = controlWords
        var key = key
        var index = data.size - 2
        if (index >= 0) {
            var offset = 0
            // Counts elements printed so far; any nonzero value means a separator comes first.
            var needsComma = 0
            outer@ while (true) {
                var word = data[offset]
                if ((word.inv() shl 7) and word and 0x8080808080808080UL.toLong() != 0x8080808080808080UL.toLong()) {
                    var empty = (offset - index).inv() ushr 31
                    for (bit in 0 until 8 - empty) {
                        if (word and 0xFFL < 128L) {
                            val index = (offset shl 3) + bit
                            val k = key[index]
                            if (needsComma != 0) {
                                result.append(", ")
                            }

                            when (needsComma) {
                                -1 -> {
                                    result.append("...")
                                    break@outer
                                }

                                else -> {
                                    // A set that contains itself prints (this) instead of
                                    // recursing into its own toString.
                                    result.append(if (k === this) "(this)" else k)
                                    needsComma++
                                }
                            }
                        }
                        word = word shr 8
                    }
                    if (empty != 0) {
                        break
                    }
                }
                if (offset == index) {
                    break
                }
                offset += 1
            }
        }

        result.append(']')
        return result.toString()
    }
}
