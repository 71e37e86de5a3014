/*
 * Pair of strings where first may be null but second must not be. Both strings take part in
 * equality and hashing.
 */
package unnamed;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        String thisFirst;
        if (other == this) {
            return true;
        }
        if (!(other instanceof StringPair)) {
            return false;
        }
        StringPair stringPair = (StringPair) other;
        String otherFirst = stringPair.first;
        // The hash codes are compared first to reject early. ("a","b") has hash 97+98 = 195 and
        // (null,"b") has 98, so they fail here. After that, first is compared with null allowed,
        // and then second.
        if (hashCode() != stringPair.hashCode() || (((thisFirst = this.first) == null && otherFirst != null) || ((thisFirst != null && !thisFirst.equals(otherFirst)) || !this.second.equals(stringPair.second)))) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String secondValue = this.second;
        String firstValue = this.first;
        if (firstValue != null) {
            // The hash is the sum of the two string hashes, so swapped pairs collide. ("a","b")
            // and ("b","a") both give 195 but are not equal.
            return firstValue.hashCode() + secondValue.hashCode();
        }
        return secondValue.hashCode();
    }
}
