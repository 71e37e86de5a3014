/*
 * An iterable view of one group in a GroupTable, named by the group index (size) and the table
 * version recorded when the view was made (capacity). Iterating first reports a concurrent
 * modification if the table's version has changed, then walks the group's slots. Equality requires
 * the same owner instance, index and version; hashCode leaves out the version, which still fits
 * with equals.
 */
package unnamed

class ElementRange(
    private val owner: GroupTable,
    private val size: Int,
    private val capacity: Int,
): SlotGroup, Iterable<Any> {
    override fun equals(other: Any?): Boolean {
        if (other is ElementRange) {
            val range = other
            return (range.size == this.size) && (range.capacity == this.capacity) && (range.owner === this.owner)
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        return 31 * this.owner.hashCode() + this.size
    }

    override fun iterator(): Iterator<Any> {
        val list: GroupTable = this.owner
        if (list.version != this.capacity) {
            TableErrors.reportConcurrentModification()
        }
        val it = this.size
        list.checkGroup(it)
        // Each group takes five ints in groups, and the fourth holds a count measured from the
        // group. Example: for group 2 with groups[13] = 4, the iterator runs from bound 3 to bound
        // 6.
        return GroupIterator(list, it + 1, list.groups[it * 5 + 3] + it)
    }
}
