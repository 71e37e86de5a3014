/*
 * Read side of an open-addressing hash map. A lookup hashes the key and splits the hash into a
 * 7-bit tag and a start slot. It then reads eight control bytes at once, compares all eight tags
 * in one word operation, and probes further groups until a group holds an empty slot. Key and
 * value arrays share the slot index of the control byte, and a control byte below 0x80 marks a
 * live entry. Value search, equals, hashCode and toString instead walk the control words linearly.
 * Every call reads the lateinit arrays, so they must be assigned first.
 */
package unnamed

/**
 * Open-addressing hash map base: [control] holds one metadata byte per slot, eight slots per word.
 */
abstract class NodeProperties {
    lateinit var control: LongArray
    /**
     * Runs parallel to values: slot i of each array belongs to control byte i.
     */
    lateinit var keys: Array<Any?>
    lateinit var values: Array<Any?>
    /**
     * Slot indices are wrapped by and-ing them with this value.
     */
    @JvmField var mask: Int = 0
    /**
     * Number of live entries, which isEmpty, equals and toString rely on.
     */
    @JvmField var size: Int = 0
    @JvmField var wrapper: MapWrapper? = null

    fun containsKey(key: Any?): Boolean {
        // The low 7 bits of the mixed hash become the tag compared against control bytes, and the
        // remaining bits pick the starting slot.
        val hash = (key?.hashCode() ?: 0) * -862048943
        val mixed = hash xor (hash shl 16)
        val h2 = mixed and 0x7F
        val mask = this.mask

        var base = (mixed ushr 7) and mask
        var g = 0

        while (true) {
            val control = this.control
            val index = base shr 3
            val shift = (base and 7) shl 3
            // Reads the eight bytes starting at slot base. These may straddle two words, so
            // control needs a word after index. When shift is 0 the mask term is 0, which stops a
            // shl of 64 (a no-op on the JVM) from OR-ing in the entire next word.
            val ctrl = (control[index] ushr shift) or
                    ((control[index + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63))

            val h2x8 = (h2 * 0x0101010101010101L) xor ctrl
            // After the xor, bytes equal to the tag become zero, and this zero-byte trick sets the
            // top bit of each such byte. A flagged byte is only a candidate, so each one is
            // confirmed by comparing keys.
            var matchBits = ((h2x8 - 0x0101010101010101L) and h2x8.inv()) and 0x8080808080808080uL.toLong()

            while (matchBits != 0L) {
                // Trailing zeros divided by 8 give the byte offset. A match in byte 2 sets bit 23,
                // and 23 shr 3 is 2, so the slot is base + 2 wrapped by mask.
                val idx = ((matchBits.countTrailingZeroBits() shr 3) + base) and mask
                if (keys[idx] == key) return true
                // Clears the lowest set bit to move on to the next candidate.
                matchBits = matchBits and (matchBits - 1L)
            }

            // An empty slot in the group ends the probe sequence.
            if ((ctrl and (ctrl.inv() shl 6) and 0x8080808080808080uL.toLong()) != 0L) return false

            g += 8
            // The step grows by 8 each round (8, 16, 24, and so on), so from base 5 the groups
            // start at 13, 29 and 53 before masking.
            base = (base + g) and mask
        }
    }

    /**
     * Uses the same probe as containsKey. equals relies on it to tell a key mapped to null from a
     * missing key, since get returns null for both.
     */
    fun containsAlt(key: Any?): Boolean {
        val hash = (key?.hashCode() ?: 0) * -862048943
        val mixed = hash xor (hash shl 16)
        val h2 = mixed and 0x7F
        val mask = this.mask

        var base = (mixed ushr 7) and mask
        var g = 0

        while (true) {
            val control = this.control
            val index = base shr 3
            val shift = (base and 7) shl 3
            val ctrl = (control[index] ushr shift) or
                    ((control[index + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63))

            val h2x8 = (h2 * 0x0101010101010101L) xor ctrl
            var matchBits = ((h2x8 - 0x0101010101010101L) and h2x8.inv()) and 0x8080808080808080uL.toLong()

            while (matchBits != 0L) {
                val idx = ((matchBits.countTrailingZeroBits() shr 3) + base) and mask
                if (keys[idx] == key) return true
                matchBits = matchBits and (matchBits - 1L)
            }

            if ((ctrl and (ctrl.inv() shl 6) and 0x8080808080808080uL.toLong()) != 0L) return false

            g += 8
            base = (base + g) and mask
        }
    }

    fun containsValue(value: Any?): Boolean {
        val v = values
        val control = this.control
        // Words 0 through control.size - 2 are scanned, and the final word is not.
        val lastIndex = control.size - 2
        if (lastIndex >= 0) {
            var j = 0
            while (true) {
                var ctrl = control[j]
                // A word in which every byte has the top bit set and the low bit clear holds no
                // live slot, so it is skipped.
                if ((ctrl and (ctrl.inv() shl 7) and 0x8080808080808080uL.toLong()) != 0x8080808080808080uL.toLong()) {
                    // The last word is scanned for 7 slots only.
                    val bitCount = 8 - ((j - lastIndex).inv() ushr 31)
                    for (bit in 0 until bitCount) {
                        // A byte below 0x80 marks a live slot, and its index is j * 8 + bit; for
                        // example, word 2, byte 3 is slot 19.
                        if ((ctrl and 0xFFL) < 0x80L && value == v[(j shl 3) + bit]) return true
                        ctrl = ctrl shr 8
                    }
                    if (bitCount != 8) return false
                }
                if (j == lastIndex) return false
                j++
            }
        }
        return false
    }

    operator fun get(key: Any?): Any? {
        var g = 0
        val hash = (key?.hashCode() ?: 0) * -862048943
        val shifted = hash xor (hash shl 16)
        val h2 = shifted and 0x7F
        val mask = this.mask

        // The probe is masked at the top of each round, so it may grow past mask between rounds.
        var probe = shifted ushr 7

        while (true) {
            val base = probe and mask
            val control = this.control
            val index = base shr 3
            val shift = (base and 7) shl 3
            val ctrl = (control[index] ushr shift) or
                    ((control[index + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63))

            val h2x8 = (h2 * 0x0101010101010101L) xor ctrl
            var matchBits = ((h2x8 - 0x0101010101010101L) and h2x8.inv()) and 0x8080808080808080uL.toLong()

            while (matchBits != 0L) {
                val idx = ((matchBits.countTrailingZeroBits() shr 3) + base) and mask
                if (keys[idx] == key) {
                    // A key found with a null value and an absent key both end in null, so callers
                    // cannot tell them apart from this result alone.
                    return values[idx]
                }
                matchBits = matchBits and (matchBits - 1L)
            }

            if ((ctrl and (ctrl.inv() shl 6) and 0x8080808080808080uL.toLong()) != 0L) return null

            g += 8
            probe = base + g
        }
    }

    fun isEmpty(): Boolean {
        return size == 0
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is NodeProperties) {
            return false
        }
        if (other.size != size) {
            return false
        }
        val k = keys
        val v = values
        val control = this.control
        val lastIndex = control.size - 2
        if (lastIndex >= 0) {
            var j = 0
            while (true) {
                var ctrl = control[j]
                if ((ctrl and (ctrl.inv() shl 7) and 0x8080808080808080uL.toLong()) != 0x8080808080808080uL.toLong()) {
                    val bitCount = 8 - ((j - lastIndex).inv() ushr 31)
                    for (bit in 0 until bitCount) {
                        if ((ctrl and 0xFFL) < 0x80L) {
                            val index = (j shl 3) + bit
                            val key = k[index]
                            val value = v[index]
                            if (value == null) {
                                // A null value matches only if other returns null for the key and
                                // also really contains that key.
                                if (other[key] != null || !other.containsAlt(key)) {
                                    return false
                                }
                            } else if (value != other[key]) {
                                return false
                            }
                        }
                        ctrl = ctrl shr 8
                    }
                    // The last word has been scanned without a mismatch, so the two maps are
                    // equal.
                    if (bitCount != 8) return true
                }
                if (j == lastIndex) return true
                j++
            }
        }
        return true
    }

    fun isNotEmpty(): Boolean {
        return !isEmpty()
    }

    final override fun hashCode(): Int {
        var result = 0
        val k = keys
        val v = values
        val control = this.control
        val lastIndex = control.size - 2
        if (lastIndex >= 0) {
            var j = 0
            while (true) {
                var ctrl = control[j]
                if ((ctrl and (ctrl.inv() shl 7) and 0x8080808080808080uL.toLong()) != 0x8080808080808080uL.toLong()) {
                    val bitCount = 8 - ((j - lastIndex).inv() ushr 31)
                    for (bit in 0 until bitCount) {
                        if ((ctrl and 0xFFL) < 0x80L) {
                            // Each entry adds its key hash xor its value hash, so the result does
                            // not depend on order. Null keys or values hash as 0 through Kotlin's
                            // Any?.hashCode.
                            result += k[(j shl 3) + bit].hashCode() xor v[(j shl 3) + bit].hashCode()
                        }
                        ctrl = ctrl shr 8
                    }
                    if (bitCount != 8) return result
                }
                if (j == lastIndex) return result
                j++
            }
        }
        // Reached only when control has fewer than two words.
        return 0
    }

    final override fun toString(): String {
        if (isEmpty()) return "{}"
        val sb = StringBuilder("{")
        var i = 0
        val k = keys
        val v = values
        val control = this.control
        val lastIndex = control.size - 2
        if (lastIndex >= 0) {
            var j = 0
            while (true) {
                var ctrl = control[j]
                if ((ctrl and (ctrl.inv() shl 7) and 0x8080808080808080uL.toLong()) != 0x8080808080808080uL.toLong()) {
                    val bitCount = 8 - ((j - lastIndex).inv() ushr 31)
                    for (bit in 0 until bitCount) {
                        if ((ctrl and 0xFFL) < 0x80L) {
                            val key = k[(j shl 3) + bit]
                            val value = v[(j shl 3) + bit]
                            // Printing (this) for self-references avoids endless recursion when
                            // the map contains itself.
                            sb.append(if (key === this) "(this)" else key).append('=').append(if (value === this) "(this)" else value)
                            ++i
                            // The separator is added only while entries remain, so two entries
                            // print as {a=1, b=2} with no trailing comma.
                            if (i < size) sb.append(',').append(' ')
                        }
                        ctrl = ctrl shr 8
                    }
                    if (bitCount != 8) break
                }
                if (j == lastIndex) break
                j++
            }
        }
        return sb.append('}').toString()
    }
}
