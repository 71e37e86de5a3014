/*
 * Wraps a mutable int count; equality, hash and text all come from that count alone.
 */
package unnamed;

public final class DeltaCounter {
    /**
     * Changing count changes hashCode, so mutate it only while no hash-based collection holds the
     * instance.
     */
    public int count;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DeltaCounter)) {
            return false;
        } else {
            DeltaCounter other = (DeltaCounter)obj;
            return this.count == other.count;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return StringHelper.concatIntStrings(this.count, "DeltaCounter(count=", ")");
    }
}
