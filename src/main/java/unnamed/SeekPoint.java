/*
 * Immutable pair of two longs, a time and a position, with value equality and a readable string
 * form; ZERO has both set to 0.
 */
package unnamed;

public final class SeekPoint {
    public static final SeekPoint ZERO = new SeekPoint(0, 0);

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    public final long position;
    public final long timeUs;

    public final boolean equals(Object obj) {
        return this == obj || obj != null && this.getClass() == obj.getClass() && this.timeUs == ((SeekPoint) obj).timeUs && this.position == ((SeekPoint) obj).position;
    }

    public final int hashCode() {
        // Each long is cast to int, keeping its low 32 bits, before combining. For example, timeUs
        // 2 and position 5 give 2*31+5 = 67.
        return (int) this.timeUs * 31 + (int) this.position;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("[timeUs=");
        sb.append(this.timeUs);
        sb.append(", position=");
        return StringBuilderUtils.appendWithSuffix(this.position, "]", sb);
    }
}
