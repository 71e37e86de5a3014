/*
 * Immutable pair of a key and a boolean flag; two pairs are equal when both parts match.
 */
package unnamed;

public final class KeyFlag {
    public final boolean flag;
    public final EntryKey key;

    public KeyFlag(EntryKey key, boolean flag) {
        this.key = key;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof KeyFlag) {
            KeyFlag Pair = (KeyFlag) other;
            return Pair.key.equals(this.key) && Pair.flag == this.flag;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This parses as ((h ^ 1000003) * 1000003) ^ flagHash, where Boolean hashes to 1231 for
        // true and 1237 for false. A null key throws here and in equals.
        return (this.key.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(this.flag).hashCode();
    }
}
