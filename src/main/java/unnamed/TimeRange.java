/*
 * An immutable pair of start and end longs with value equality, plus a shared ZERO range whose
 * start and end are both 0.
 */
package unnamed;

public final class TimeRange {

    public final long end;
    public final long start;
    public static final TimeRange ZERO;

    static {
        ZERO = new TimeRange(0L, 0L);
    }

    public TimeRange(long l, long l2) {
        super();
        this.start = l;
        this.end = l2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof TimeRange) {
                // The start values are compared through PackedIntSize.areEqual; the end values use
                // ==.
                if (PackedIntSize.areEqual(this.start, ((TimeRange) o).start)) {
                    if (this.end == ((TimeRange) o).end) {
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
            }
        }

        return false;

    }

    @Override
    public final int hashCode() {
        final long start = this.start;
        final int value = 31;
        // Combines as hash(start)*31 + hash(end). For example, start 1 and end 2 give 1*31 + 2 =
        // 33.
        return Long.hashCode(start) * value + Long.hashCode(this.end);
    }
}
