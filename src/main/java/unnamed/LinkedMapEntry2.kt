/*
 * Map entry that also carries removed, next and previous fields for a doubly linked chain;
 * equality and hashing ignore those three.
 */
package unnamed

class LinkedMapEntry2(override val key: EntryKey2, override val value: EntryValue) : Map.Entry<EntryKey2, EntryValue> {
    var removed = false
    var next: LinkedMapEntry2? = null
    var previous: LinkedMapEntry2? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is LinkedMapEntry2) {
            // Keys compare with equals but values by identity, so equal but distinct value objects
            // make entries unequal.
            return key == other.key && value === other.value
        }
        return false
    }

    override fun hashCode(): Int {
        return key.hashCode() * 31 + value.hashCode()
    }

    override fun toString(): String {
        return "Entry(key=$key, value=$value)"
    }
}
