/*
 * Holds what is needed to compare items by position across two lists, as a list diff callback
 * does. isSameType takes the old item from primarySource and the new one from typeCache, both
 * shifted by offset.
 */
package unnamed

import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicReference

class ItemTypeComparator {
    val listeners: Any
    var lock: Any
    var offset: Int
    var primarySource: Any
    var typeCache: Any
    var enabled: Boolean

    constructor(s: ItemSource) {
        lock = Any()
        offset = 0
        enabled = false
        typeCache = HashMap<Any?, Any?>()
        listeners = CopyOnWriteArraySet<Any?>()
        primarySource = AtomicReference(s)
    }

    // Items match when they are equal or share the same class
    fun isSameType(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // With offset 2, positions 0 and 0 read index 2 of each list. Two nulls compare equal and
        // give true, but if only one item is null, !! throws NullPointerException.
        val oldItem = (primarySource as ItemList)[offset + oldItemPosition] as ListItem?
        val newItem = (typeCache as ItemList)[offset + newItemPosition] as ListItem?
        return oldItem == newItem || oldItem!!.javaClass == newItem!!.javaClass
    }

    /**
     * Stores every argument as it is given, unlike the first constructor, which wraps its source
     * in an AtomicReference.
     */
    constructor(listeners: DiffHost, lock: ItemDiffer, offset: Int, primarySource: ItemList, typeCache: ItemList, enabled: Boolean) {
        this.listeners = listeners
        this.lock = lock
        this.offset = offset
        this.primarySource = primarySource
        this.typeCache = typeCache
        this.enabled = enabled
    }
}
