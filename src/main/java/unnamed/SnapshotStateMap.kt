/*
 * Mutable map whose content lives in a chain of SnapshotRecord2 records, each holding an immutable
 * PersistentMap and a modCount. Reads use the record chosen by head.readable. Every write reads
 * the first record's map and modCount together, builds a new PersistentMap, then stores it into
 * the writable record under writeLock only if modCount is unchanged. A changed modCount makes the
 * write retry, and each attempt reports itself through notifyWrite. entries, keys and values are
 * view objects given this map.
 */
package unnamed

internal class SnapshotStateMap<K, V> :
    StateObject,
    MutableMap<K, V>{

    /**
     * The first record carries the creating snapshot's id and an empty map; when created outside
     * the global snapshot, a second empty record with id 1 is linked after it.
     */
    private var head: SnapshotRecord2 = currentSnapshot().let { snapshot ->
        SnapshotRecord2(snapshot.id, PersistentMap.EMPTY).also {
            if (snapshot !is GlobalSnapshot) {
                it.next = SnapshotRecord2(1, PersistentMap.EMPTY)
            }
        }
    }

    /**
     * get, size, isEmpty and both contains checks read only this record's map.
     */
    val currentRecord: SnapshotRecord2
        get() = this.head.readable(this) as SnapshotRecord2

    override val firstStateRecord: ChainNode
        get() = head

    override fun prependStateRecord(value: ChainNode) {
        // Any ChainNode that is not a SnapshotRecord2 fails this cast.
        head = value as SnapshotRecord2
    }

    override fun clear() {
        val current = head.firstRecord.map
        val empty = PersistentMap.EMPTY
        // Identity check against EMPTY: an already cleared map skips the write and notification,
        // but an empty map held in another instance is still replaced.
        if (current !== empty) {
            val record = head
            val snapshot = synchronized(writeLock) {
                val active = currentSnapshot()
                val writable = record.writable(this, active) as SnapshotRecord2
                synchronized(SnapshotLock.lock) {
                    // Bumping modCount under the lock compareAndSet uses makes any put, putAll or
                    // remove that read the old count retry.
                    writable.map = empty
                    writable.modCount++
                }
                active
            }
            snapshot.notifyWrite(this)
        }
    }

    override fun containsKey(key: K): Boolean = currentRecord.map.containsKey(key)

    override fun containsValue(value: V): Boolean = currentRecord.map.containsValue(value)

    /**
     * Built once per map; entries passes flag 0 and values passes flag 1 to the same view class.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> = SnapshotMapView(this, 0.toByte())

    override fun get(key: K): V? = currentRecord.map[key]

    override fun isEmpty(): Boolean = currentRecord.map.isEmpty()

    override val keys: MutableSet<K> = SnapshotKeySet(this)

    override fun put(key: K, value: V): V? {
        // Retries until the record was not changed between reading and writing it
        while (true) {
            var oldMap: PersistentMap<K, V>? = null
            var oldModCount = 0
            // Map and modCount are read together under the lock from the first record, not from
            // currentRecord.
            synchronized(SnapshotLock.lock) {
                val current = head.firstRecord
                oldMap = current.map
                oldModCount = current.modCount
            }
            val builder = oldMap!!.builder()
            val oldValue = builder.put(key, value)
            val newMap = builder.build()
            // An equal map means the key already held this value, so nothing is written and no
            // write is reported.
            if (newMap == oldMap) return oldValue

            val record = head
            var success = false
            val snapshot = synchronized(writeLock) {
                val active = currentSnapshot()
                success = compareAndSet(record.writable(this, active) as SnapshotRecord2, oldModCount, newMap)
                active
            }
            // notifyWrite runs outside writeLock and also after a failed compareAndSet, before the
            // retry.
            snapshot.notifyWrite(this)

            if (success) return oldValue
        }
    }

    override fun putAll(from: Map<out K, V>) {
        // Retries until the record was not changed between reading and writing it
        while (true) {
            var oldMap: PersistentMap<K, V>? = null
            var oldModCount = 0
            synchronized(SnapshotLock.lock) {
                val current = head.firstRecord
                oldMap = current.map
                oldModCount = current.modCount
            }
            val builder = oldMap!!.builder()
            builder.putAll(from)
            val newMap = builder.build()
            // An empty from, or one that changes nothing, returns without a write.
            if (newMap == oldMap) return

            val record = head
            var success = false
            val snapshot = synchronized(writeLock) {
                val active = currentSnapshot()
                success = compareAndSet(record.writable(this, active) as SnapshotRecord2, oldModCount, newMap)
                active
            }
            snapshot.notifyWrite(this)

            if (success) return
        }
    }


    override fun remove(key: K): V? {
        // Retries until the record was not changed between reading and writing it
        while (true) {
            var oldMap: PersistentMap<K, V>? = null
            var oldModCount = 0
            synchronized(SnapshotLock.lock) {
                val current = head.firstRecord
                oldMap = current.map
                oldModCount = current.modCount
            }
            val builder = oldMap!!.builder()
            val oldValue = builder.remove(key)
            val newMap = builder.build()
            // Removing an absent key leaves the map equal, so no write happens.
            if (newMap == oldMap) return oldValue

            val record = head
            var success = false
            val snapshot = synchronized(writeLock) {
                val active = currentSnapshot()
                success = compareAndSet(record.writable(this, active) as SnapshotRecord2, oldModCount, newMap)
                active
            }
            snapshot.notifyWrite(this)

            if (success) return oldValue
        }
    }


    override val size: Int
        get() = currentRecord.map.size


    override fun toString(): String {
        // Reads head.firstRecord directly, without the lock and without readable.
        val map = (head.firstRecord as SnapshotRecord2).map
        return "SnapshotStateMap(value=$map)@${hashCode()}"
    }

    override val values: MutableCollection<V> = SnapshotMapView(this, 1.toByte())

    companion object {
        // Stores the new map only if the record was not modified since it was read
        internal fun <K, V> compareAndSet(
            current: SnapshotRecord2,
            expectedModCount: Int,
            newMap: PersistentMap<K, V>
        ): Boolean {
            // Example: a caller read modCount 4; if another writer raised it to 5, this returns
            // false and the caller retries, otherwise the map is stored and modCount becomes 5.
            synchronized(SnapshotLock.lock) {
                val unchanged = current.modCount == expectedModCount
                if (unchanged) {
                    current.map = newMap
                    current.modCount = expectedModCount + 1
                }
                return unchanged
            }
        }
    }
}
