/*
 * A list of items tagged with a time in microseconds; entries order by that time alone.
 */
package unnamed;

import java.util.ArrayList;

public final class TimestampedEntry implements Comparable<Object> {
    public final ArrayList items;
    public long timeUs;

    @Override
    public final int compareTo(Object o) {
        // The cast assumes the other object is a TimestampedEntry; any other type throws a
        // ClassCastException.
        TimestampedEntry u = (TimestampedEntry) o;
        long t = this.timeUs;
        long t2 = u.timeUs;

        // The items are ignored, so two entries with equal times compare as 0.
        return ((Long.compare(t, t2)));
    }

    public TimestampedEntry() {
        this.timeUs = -9223372036854775807L; // unset
        this.items = new ArrayList();
    }
}
