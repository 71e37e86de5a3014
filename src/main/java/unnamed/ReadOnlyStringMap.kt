/*
 * Read-only Map that forwards every query to the wrapped LinkedHashMap. Entries, keys and values
 * come straight from that map, so later changes to it show through. Equality matches only another
 * ReadOnlyStringMap whose map is equal, and hashing and toString also come from the map.
 */
package unnamed

class ReadOnlyStringMap(val map: LinkedHashMap<String, String>) : ReadOnlyBase(), Map<String, String> {
    override val entries: Set<Map.Entry<String, String>>
        get() = map.entries
    override val keys: Set<String>
        get() = map.keys
    override val size: Int
        get() = map.size
    override val values: Collection<String>
        get() = map.values

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun containsKey(key: String): Boolean = map.containsKey(key)

    override fun containsValue(value: String): Boolean = map.containsValue(value)

    override fun get(key: String): String? = map[key]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadOnlyStringMap) return false
        if (map == other.map) return true
        return false
    }

    override fun hashCode(): Int = map.hashCode()

    override fun toString(): String = map.toString()
}
