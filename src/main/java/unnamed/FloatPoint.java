/*
 * Immutable float point copied from a RawPoint, with value equality and a readable toString.
 */
package unnamed;

public final class FloatPoint {
    public final float xPos;
    public final float yPos;

    public FloatPoint(RawPoint source) {
        this.xPos = source.x;
        this.yPos = source.y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || FloatPoint.class != other.getClass()) {
            return false;
        }
        FloatPoint point = (FloatPoint) other;
        // Float.equals compares bit patterns, so NaN equals NaN and 0.0f differs from -0.0f, which
        // keeps equals consistent with hashCode.
        if (!Float.valueOf(this.xPos).equals(Float.valueOf(point.xPos))) {
            return false;
        }
        return Float.valueOf(this.yPos).equals(Float.valueOf(point.yPos));
    }

    @Override
    public final int hashCode() {
        // Equivalent to 31 * hash(x) + hash(y).
        return Float.hashCode(this.yPos) + (Float.hashCode(this.xPos) * 31);
    }

    @Override
    public final String toString() {
        return "Point(x=" + this.xPos + ",y=" + this.yPos + ")";
    }
}
