/*
 * Packs a 2-D float offset into one long: the raw bits of x fill the high 32 bits and the raw bits
 * of y the low 32. The static *_impl methods unpack, compute and repack on that long without
 * creating objects. An Offset instance only wraps the packed value for equality, hashing and
 * printing.
 */
package unnamed;

public final class Offset {
    public final long packedValue;

    public Offset(long j) {
        this.packedValue = j;
    }

    public static final boolean equals_impl0(long j, long j2) {
        return j == j2;
    }

    public static final long minus_impl(long j, long j2) {
        float x = getX_impl(j) - getX_impl(j2);
        float y = getY_impl(j) - getY_impl(j2);
        // Masking the bits of y with 0xFFFFFFFF stops the sign extension of a negative int from
        // overwriting x in the high half.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    public static final long plus_impl(long j, long j2) {
        float x = getX_impl(j2) + getX_impl(j);
        float y = getY_impl(j2) + getY_impl(j);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    /**
     * Bit 0 of i keeps x and bit 1 keeps y; a cleared bit puts 0.0f in that slot. For example, i =
     * 2 applied to (3, 4) gives (0, 4).
     */
    public static long copy(int i, long j) {
        float x = (i & 1) != 0 ? getX_impl(j) : 0.0f;
        float y = (i & 2) != 0 ? getY_impl(j) : 0.0f;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    public static String toString_impl(long j) {
        // Both components NaN marks the unspecified value
        if ((0x7fffffff7fffffffL & j) == 9205357640488583168L) {
            return "Offset.Unspecified";
        }
        return StringHelper.concatFive("Offset(", FloatFormatter.format(getX_impl(j)), ", ", FloatFormatter.format(getY_impl(j)), ")");
    }

    public static final float getX_impl(long j) {
        // The arithmetic shift followed by the int cast keeps exactly the high 32 bits.
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final float getY_impl(long j) {
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    public static final float getDistance_impl(long j) {
        float x = getX_impl(j);
        float y = getY_impl(j);
        // Euclidean distance from the origin; for example, (3, 4) gives 5.
        return (float) Math.sqrt(y * y + x * x);
    }

    public static final long times_impl(long j, float f) {
        float x = getX_impl(j) * f;
        float y = getY_impl(j) * f;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares raw bits, so 0.0 and -0.0 differ, while NaN components with identical bits are
        // equal.
        return (obj instanceof Offset) && this.packedValue == ((Offset) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return toString_impl(this.packedValue);
    }
}
