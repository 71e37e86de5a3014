/*
 * Holds a millisecond time value with derived microseconds and seconds; equality, hashing and
 * toString use only the millisecond count.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@SerialModel
public final class TimeValue {

    @NotNull
    public static final TimeValueCompanion Companion = new TimeValueCompanion();
    public final long micros;
    public final long millis;
    public final long seconds;

    /**
     * Serialization constructor: bit 0 of the mask must be set because millis is required. Bits 1
     * and 2 say whether micros and seconds were supplied, and the ones not supplied are derived
     * from millis.
     */
    public TimeValue(int i, long j, long j2, long j3) {
        if (1 != (i & 1)) {
            SerializationErrors.throwMissingField(i, 1, TimeValueSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.millis = j;
        if ((i & 2) == 0) {
            // Example: millis 2500 gives micros 2500000 and seconds 2, since integer division
            // truncates.
            this.micros = j * 1000;
        } else {
            this.micros = j2;
        }
        if ((i & 4) == 0) {
            this.seconds = j / 1000;
        } else {
            this.seconds = j3;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeValue)) {
            return false;
        }
        // Values with equal millis are equal even if deserialized micros or seconds differ.
        if (this.millis == ((TimeValue) obj).millis) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Long.hashCode(this.millis);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Time(ms=");
        sb.append(this.millis);
        sb.append(')');
        return sb.toString();
    }

    public TimeValue(long j) {
        this.millis = j;
        this.micros = j * 1000;
        this.seconds = j / 1000;
    }
}
