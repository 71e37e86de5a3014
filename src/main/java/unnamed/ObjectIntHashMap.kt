/*
 * Maps object keys to int values by open addressing, with one control byte per slot packed eight
 * to a long. findIndex hashes a key, scans eight-slot groups for bytes matching a 7-bit hash
 * fragment, compares keys, and gives up at a group holding an empty slot. equals, hashCode and
 * toString walk occupied slots through forEachWithIndex, reading keys and values at the same
 * index. Nothing here writes the fields, so they must be kept consistent by whatever fills them.
 */
package unnamed

abstract class ObjectIntHashMap {
    @JvmField
    var control: LongArray = longArrayOf()
    @JvmField
    var keys: Array<Any?> = emptyArray()
    @JvmField
    var values: IntArray = intArrayOf()

    @JvmField
    var size: Int = 0
    @JvmField
    var mask: Int = 0

    fun findIndex(key: Any?): Int {
        // A null key hashes as 0, so null is looked up like any other key.
        val hash = (key?.hashCode() ?: 0) * -862048943
        val mixed = hash xor (hash shl 16)
        val h2 = mixed and 0x7f
        // The low 7 bits become h2, matched against control bytes; the remaining bits, masked,
        // pick the starting slot.
        var probe = (mixed ushr 7) and mask

        val broadcast = h2 * 0x0101010101010101L
        val sentinel = -0x7f7f7f7f7f7f7f80L

        var stride = 8
        while (true) {
            // The group is the eight control bytes starting at slot probe and may straddle two
            // longs: probe 10 reads word 1 shifted right 16 bits, with its top 16 bits filled from
            // word 2. When shift is 0 the final mask is zero, so only one word is used.
            val shift = (probe and 7) shl 3
            val group = (control[probe shr 3] ushr shift) or
                ((control[(probe shr 3) + 1] shl (64 - shift)) and (-shift.toLong() shr 63))

            // Match h2
            var matches = sentinel and (broadcast xor group).inv() and (broadcast xor group).minus(0x0101010101010101L)
            while (matches != 0L) {
                // A candidate byte's position in the group is the slot offset from probe, wrapped
                // by mask.
                val offset = (matches.countTrailingZeroBits() shr 3)
                val idx = (probe + offset) and mask
                if (keys[idx] == key) return idx
                matches = matches and (matches - 1)
            }
            // Check any empty
            if (group and (group.inv() shl 6) and sentinel != 0L) return -1
            // The stride grows by 8 each round, so probes land 8, 24, then 48 slots past the
            // start, wrapped by mask.
            probe = (probe + stride) and mask
            stride += 8
        }
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ObjectIntHashMap) return false
        if (other.size != this.size) return false

        val localKeys = keys
        val localValues = values
        forEachWithIndex(localKeys, localValues, control) { key, value ->
            val index = other.findIndex(key)
            if (index < 0 || value != other.values[index]) return false
        }
        return true
    }

    final override fun hashCode(): Int {
        val localKeys = keys
        val localValues = values
        var result = 0
        forEachWithIndex(localKeys, localValues, control) { key, value ->
            result += key.hashCode() xor value.hashCode()
        }
        return result
    }

    final override fun toString(): String {
        if (size == 0) return "{}"
        val joiner = StringBuilder()
        joiner.append('{')

        var items = 0
        val localKeys = keys
        val localValues = values
        forEachWithIndex(localKeys, localValues, control) { key, value ->
            joiner.append(if (key === this) "(this)" else key)
                .append('=')
                .append(value)
            if (++items < size) joiner.append(',').append(' ')
        }
        joiner.append('}')
        return joiner.toString()
    }

    private inline fun forEachWithIndex(
        localKeys: Array<Any?>,
        localValues: IntArray,
        control: LongArray,
        consumer: (Any?, Int) -> Unit
    ) {
        // g0 below is 8 for earlier words and 7 when i equals lastControl, after which the loop
        // stops; with four control words, words 0 and 1 give 8 slots and word 2 gives 7.
        val lastControl = control.size - 2
        var i = 0
        while (i <= lastControl) {
            var g = control[i]
            if (g.inv() shl 7 and g and -9187201950435737472L != -9187201950435737472L) {
                val g0 = 8 - ((i - lastControl).inv() ushr 31)
                for (j in 0 until g0) {
                    // A slot is occupied when its control byte is below 128; shifting g by 8
                    // brings the next slot's byte down.
                    if (g and 255L < 128L) {
                        val key = localKeys[(i shl 3) + j]
                        val value = localValues[(i shl 3) + j]
                        consumer(key, value)
                    }
                    g = g shr 8
                }
                if (g0 != 8) break
            }
            i++
        }
    }

}
