/*
 * Adapts a generator-style iterator over either the keys (kind 0) or the entries (kind 1) of an
 * indexed collection into a MutableIterator. Each iteration block receives this iterator. remove
 * deletes the backing element at index and then resets index to -1, so a second remove without a
 * new position does nothing.
 */
package unnamed

class DelegatingIterator : MutableIterator<Any?> {
    val kind: Byte
    val source: Any
    var index: Int
    val delegate: YieldingIterator

    constructor(source: IndexedEntries) {
        kind = 1
        this.source = source
        index = -1
        delegate = IteratorBuilders.iteratorOf(EntryIterationBlock(source, this, null))
    }

    override fun hasNext(): Boolean = delegate.hasNext()

    override fun next(): Any? = delegate.next()

    override fun remove() {
        when(kind) {
            0.toByte() -> if(index != -1) {
                (source as IndexedKeys).backing.removeAt(index)
                index = -1
            }
            else -> if(index != -1) {
                (source as IndexedEntries).backing.removeEntryAt(index)
                index = -1
            }
        }
    }

    constructor(source: IndexedKeys) {
        kind = 0
        this.source = source
        index = -1
        delegate = IteratorBuilders.iteratorOf(KeyIterationBlock(source, this, null))
    }
}
