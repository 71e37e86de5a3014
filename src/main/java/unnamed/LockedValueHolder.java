/*
 * Holds a key together with mutable locked and pending flags and a ValueState. Equality and
 * hashing use only the key.
 */
package unnamed;

public final class LockedValueHolder {
    public boolean locked;
    public boolean pending;
    public ValueState state;

    public final Object key;

    public LockedValueHolder(Object obj) {
        this.key = obj;
        // Each holder starts with its own new ValueState, and both flags start false.
        this.state = new ValueState((byte) 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && LockedValueHolder.class == obj.getClass()) {
            // Two holders with equal keys are equal even when their flags or state differ. The key
            // must be non-null, because equals and hashCode dereference it.
            return this.key.equals(((LockedValueHolder) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
