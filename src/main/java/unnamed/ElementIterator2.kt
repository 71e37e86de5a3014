/*
 * Walks an IndexedMap's keys (kind 0) or values (kind 1), or an IndexedSet's elements, by
 * position, and can remove the last element returned. end starts as the container's size at
 * construction and shrinks on each remove, keeping it aligned with the container.
 */
package unnamed

class ElementIterator(var end: Int) : MutableIterator<Any?> {
    var index: Int = 0
    var canRemove: Boolean = false
    var kind: Byte = 0
    var container: Any? = null

    constructor(map: IndexedMap, kind: Byte) : this(map.size) {
        this.kind = kind
        container = map
    }

    constructor(set: IndexedSet) : this(set.size) {
        kind = 2
        container = set
    }

    override fun hasNext(): Boolean = index < end

    override fun next(): Any? {
        if (hasNext()) {
            val value = when (kind.toInt()) {
                0 -> (container as IndexedMap).keyAt(index)
                1 -> (container as IndexedMap).valueAt(index)
                else -> (container as IndexedSet).elements[index]
            }
            index++
            canRemove = true
            return value
        }
        ElementErrors.noSuchElement()
        return null
    }

    override fun remove() {
        if (canRemove) {
            // Stepping back before removing keeps the walk from skipping anything. After next()
            // returns position 2, index is 3; remove() sets it to 2, removes that slot and lowers
            // end, so the next call returns the element that slid into position 2.
            index--
            when (kind.toInt()) {
                0 -> (container as IndexedMap).removeAt(index)
                1 -> (container as IndexedMap).removeAt(index)
                else -> (container as IndexedSet).removeAt(index)
            }
            end--
            canRemove = false
            return
        }
        StateErrors.illegalState("Call next() before removing an element.")
    }
}
