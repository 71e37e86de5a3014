package unnamed

import java.util.ArrayList
import java.util.ConcurrentModificationException

fun toComposerImpl(composer: cu0): fy9? {
    val composerImpl: fy9? = composer as? fy9
    if (composerImpl != null) {
        return composerImpl
    }
    // A composer that is not an fy9 is reported, and null is returned.
    lt1.b("Inconsistent composition")
    rl3.d()
    return null
}

// Returns the found index, or the insertion point when absent.
fun findIndex(list: ArrayList<ik4>, loc: Int, len: Int): Int {
    val index: Int = binarySearch(list, loc, len)
    // The insertion point is low, for example values 2, 5 and 9 with loc 6 give 2.
    return if (index >= 0) index else -(index + 1)
}

// Negative locations count from the end, so they are shifted by len before comparing.
fun binarySearch(list: ArrayList<ik4>, loc: Int, len: Int): Int {
    // The list must be sorted by adjusted location for the search to be valid.
    var low: Int = 0
    var high: Int = list.size - 1

    while (low <= high) {
        // The unsigned shift keeps the midpoint correct even if low + high overflows.
        val mid: Int = (low + high) ushr 1
        var midVal: Int = (list.get(mid) as ik4).a
        if (midVal < 0) {
            midVal += len
        }

        val cmp: Int = midVal.compareTo(loc)
        when {
            cmp < 0 -> {
                low = mid + 1
            }
            cmp > 0 -> {
                high = mid - 1
            }
            else -> return mid
        }
    }

    return -(low + 1)
}

// Each group takes five ints in the table.
fun getNodeCount(index: Int, table: IntArray): Int {
    val offset: Int = index * 5
    return Integer.bitCount(table[offset + 1] shr 28) + table[offset + 4]
}

fun throwConcurrentModification(): Nothing {
    throw ConcurrentModificationException()
}

// Keeps the top six bits of the slot and puts the count into the rest.
fun setNodeCount(index: Int, count: Int, table: IntArray) {
    val slot: Int = index * 5 + 1
    // count must fit in the low 26 bits, or it alters the kept bits.
    table[slot] = table[slot] and -67108864 or count
}
