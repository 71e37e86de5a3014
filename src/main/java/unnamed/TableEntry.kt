package unnamed

class TableEntry<K : Any?, V>(private val owner: EntriesIterator, key: K, value: V) : ReadOnlyMapEntry<K, V>(key, value), MutableMap.MutableEntry<K, V> {

    /**
     * Gets the value corresponding to this key.
     */
    override var value: V = value

    override fun setValue(newValue: V): V {
        val oldValue = value
        value = newValue
        val iterator = owner.base as MapBuilderIterator<K, V>
        val builder = iterator.builder
        // If the key is no longer in the map, only this entry's value changes and the map is not
        // written.
        if (!builder.containsKey(key)) {
            return oldValue
        }
        if (iterator.hasNext) {
            // The write may restructure the map, so the iterator is moved back to its current key afterwards.
            val pathNode = iterator.path[iterator.pathLastIndex]
            val currentKey = pathNode.buffer[pathNode.index]
            builder.put(key, newValue)
            iterator.resetPath(currentKey?.hashCode() ?: 0, builder.root, currentKey, 0)
        } else {
            builder.put(key, newValue)
        }
        // Syncing the count keeps the iterator from treating its own write as a concurrent
        // modification.
        iterator.expectedModCount = builder.modCount
        return oldValue
    }
}
