/*
 * Base iterator over an array slice: reset rebinds array, size and index, hasNext stays true while
 * index < size, and next is left to subclasses.
 */
package unnamed

abstract class ReadOnlyArrayIterator<out T> : Iterator<T> {
    var size: Int = 0
    var index: Int = 0

    var array: Array<Any?> = ArrayNode.EMPTY.buffer

    fun reset(size: Int, index: Int, array: Array<out Any?>) {
        @Suppress("UNCHECKED_CAST")
        this.array = array as Array<Any?>
        this.size = size
        this.index = index
    }


    override fun hasNext(): Boolean = index < size
}
