/*
 * Compares two Comparables that may be null, ordering null before any non-null value and treating
 * two nulls as equal.
 */
package unnamed;

public class NullSafeComparator {
    public NullSafeComparator() {}

    public static int compareNullable(Comparable a, Comparable b) {
        if (a == null) {
            return b == null ? 0 : -1;
        } else if (b == null) {
            return 1;
        } else {
            // Non-null values use natural ordering. For example, compareNullable(null, "a") is -1,
            // while ("b", "a") gives a positive value.
            return a.compareTo(b);
        }
    }

    public NullSafeComparator(int unused) {}
}
