/*
 * Pairs a key with a Long value; equality and the hash code use both fields.
 */
package unnamed;

public final class Preference2 {
    public final String key;
    public final Long value;

    public Preference2(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Preference2)) return false;
        Preference2 that = (Preference2) o;
        // Both key and value must be non-null, or equals and hashCode throw NullPointerException.
        return key.equals(that.key) && value.equals(that.value);
    }

    @Override
    public final int hashCode() {
        int result = 31 * key.hashCode();
        result += value.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ")";
    }
}
