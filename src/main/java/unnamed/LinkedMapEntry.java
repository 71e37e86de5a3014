/*
 * Map entry whose key and value are fixed, with next and prev links so that the owning code can
 * chain entries in both directions. Equality and hash depend only on key and value.
 */
package unnamed;

import java.util.Map;

public final class LinkedMapEntry implements Map.Entry {
    public final Object key;
    public final Object value;
    /**
     * The links are mutable but take no part in equals or hashCode, so relinking an entry does not
     * change how it hashes.
     */
    public LinkedMapEntry next;
    public LinkedMapEntry prev;

    public LinkedMapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object other) {
        if (other != this) {
            if (other instanceof LinkedMapEntry) {
                LinkedMapEntry entry = (LinkedMapEntry) other;
                // Key and value are dereferenced directly, so this requires both to be non-null on
                // this entry.
                if (this.key.equals(entry.key) && this.value.equals(entry.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        // For example, key "a" (hash 97) and value 1 (hash 1) give 97 ^ 1 = 96.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // Values are fixed at construction; setValue always throws.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    public final String toString() {
        return this.key + "=" + this.value;
    }
}
