/*
 * Immutable float rectangle stored as left, top, right and bottom edges, with value equality and
 * operations that return new rectangles. Center, size and offset pairs travel as one long holding
 * two float bit patterns, the first value in the high half, which is the layout translatePacked
 * reads back.
 */
package unnamed;

public final class FloatRect {
    public static final FloatRect ZERO = new FloatRect(0.0f, 0.0f, 0.0f, 0.0f);
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    // x in the high 32 bits, y in the low 32 bits
    public final long packedCenter() {
        float centerX = AdLogger.midpoint(this.right, this.left, 2.0f, this.left);
        float centerY = AdLogger.midpoint(this.bottom, this.top, 2.0f, this.top);
        // Masking the low half with 0xffffffffL stops a negative y bit pattern from sign-extending
        // over x.
        return (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
    }

    // width in the high 32 bits, height in the low 32 bits
    public final long getPackedSize() {
        float size = this.right - this.left;
        float size2 = this.bottom - this.top;
        // Example: width 10 and height 5 give 0x41200000 and 0x40A00000, packed as
        // 0x4120000040A00000.
        return (long) Float.floatToRawIntBits(size) << 32 | Float.floatToRawIntBits(size2) & 0xffffffffL;
    }

    public final FloatRect intersect(FloatRect floatRect) {
        // Overlap of both rectangles; disjoint inputs give left >= right or top >= bottom, which
        // isEmpty reports.
        return new FloatRect(Math.max(this.left, floatRect.left), Math.max(this.top, floatRect.top), Math.min(this.right, floatRect.right), Math.min(this.bottom, floatRect.bottom));
    }

    public final boolean isEmpty() {
        // Zero width or height counts as empty; a NaN edge makes both comparisons false, so such a
        // rectangle is not empty.
        return this.left >= this.right | this.top >= this.bottom;
    }

    public final FloatRect translate(float f, float f2) {
        return new FloatRect(this.left + f, this.top + f2, this.right + f, this.bottom + f2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatRect)) {
            return false;
        }
        FloatRect floatRect = (FloatRect) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f.
        if (Float.compare(this.left, floatRect.left) != 0) {
            return false;
        }
        if (Float.compare(this.top, floatRect.top) != 0) {
            return false;
        }
        if (Float.compare(this.right, floatRect.right) != 0) {
            return false;
        }
        return Float.compare(this.bottom, floatRect.bottom) == 0;
    }

    public final FloatRect translatePacked(long j) {
        // High 32 bits shift left and right, low 32 bits shift top and bottom.
        return new FloatRect(Float.intBitsToFloat((int) (j >> 32)) + this.left, Float.intBitsToFloat((int) (j & 4294967295L)) + this.top, Float.intBitsToFloat((int) (j >> 32)) + this.right, Float.intBitsToFloat((int) (j & 4294967295L)) + this.bottom);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bottom) + ReportHelper.hashFloatMix(this.right, ReportHelper.hashFloatMix(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        String n = NumberFormatter.toDisplayString(this.left);
        String n2 = NumberFormatter.toDisplayString(this.top);
        String n3 = NumberFormatter.toDisplayString(this.right);
        String n4 = NumberFormatter.toDisplayString(this.bottom);
        // Produces text of the form Rect.fromLTRB(l, t, r, b), each edge formatted by
        // NumberFormatter.
        return MiscUtils.appendAndBuild(StringConcat.builderOf("Rect.fromLTRB(", n, ", ", n2, ", "), n3, ", ", n4, ")");
    }

    public FloatRect(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }
}
