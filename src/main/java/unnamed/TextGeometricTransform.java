/*
 * Immutable pair of a horizontal scale factor and a horizontal skew, compared by exact float
 * equality; IDENTITY, with scale 1 and skew 0, leaves text unchanged.
 */
package unnamed;

public final class TextGeometricTransform {
    public static final TextGeometricTransform IDENTITY = new TextGeometricTransform(1.0f, 0.0f);
    public final float scaleX;
    public final float skewX;

    public TextGeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextGeometricTransform)) {
            return false;
        }
        TextGeometricTransform textGeometricTransform = (TextGeometricTransform) obj;
        return this.scaleX == textGeometricTransform.scaleX && this.skewX == textGeometricTransform.skewX;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31 multiplier, so order matters: scale 2 with skew 0 hashes differently
        // from scale 0 with skew 2.
        return Float.hashCode(this.skewX) + (Float.hashCode(this.scaleX) * 31);
    }

    @Override
    public final String toString() {
        return "TextGeometricTransform(scaleX=" + this.scaleX + ", skewX=" + this.skewX + ")";
    }
}
