/*
 * Wraps two ints packed into one long, with the high 32 bits and the low 32 bits read separately;
 * equality and hashing use the packed long as a whole.
 */
package unnamed;

public final class TextRange {
    public static final int ZERO_INT = 0;
    public static final long ZERO = RectHelper.packInts(0, 0);
    public final long packed;

    public TextRange(long packed2) {
        this.packed = packed2;
    }

    public static final int minComponent(long j) {
        // Unpacks both halves and returns the smaller one: a high half of 7 and a low half of 3
        // give 3.
        return Math.min((int) (j >> 32), (int) (j & 4294967295L));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TextRange) {
            return this.packed == ((TextRange) obj).packed;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public final String toString() {
        long j = packed;
        return StringHelper.concatWithInts((int) (j >> 32), (int) (j & 4294967295L), "TextRange(", ", ", ")");
    }
}
