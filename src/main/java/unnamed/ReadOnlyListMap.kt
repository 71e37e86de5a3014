/*
 * Wraps a map of keys to lists, forwarding every Map call to delegate and exposing its entries as
 * a lazy sequence; equality, hash and text come from the delegate.
 */
package unnamed

class ReadOnlyListMap<K, V>(val delegate: Map<K, List<V>>) : SequenceSource, Map<K, List<V>> by delegate {

    override fun asSequence(): Sequence<Map.Entry<K, List<V>>> = sequence {
        yieldAll(entries)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the exact same class compares equal, so a plain map with equal content is not equal
        // to this wrapper.
        if (other == null || javaClass != other.javaClass) return false
        other as ReadOnlyListMap<*, *>
        return delegate == other.delegate
    }

    override fun hashCode(): Int = delegate.hashCode()

    override fun toString(): String = delegate.toString()
}
