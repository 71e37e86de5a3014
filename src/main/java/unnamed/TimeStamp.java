/*
 * Immutable millisecond value with equality by exact class and value, plus shared zero and maximum
 * instances.
 */
package unnamed;

public final class TimeStamp {
    public static final TimeStamp MAX = new TimeStamp(Long.MAX_VALUE);
    public final long millis;
    public static final TimeStamp ZERO = new TimeStamp(0L);

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        boolean result;
        if (this == other) {
            result = equal;
        } else if (other == null || this.getClass() != other.getClass()) {
            result = false;
        } else if (this.millis != ((TimeStamp) other).millis) {
            result = false;
        } else {
            result = equal;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // The cast keeps only the low 32 bits before multiplying, so values differing only in the
        // high bits share a hash; equal values still hash alike.
        return (int) this.millis * 31;
    }

    public TimeStamp(long millis) {
        this.millis = millis;
    }
}
