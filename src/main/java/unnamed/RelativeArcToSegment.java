/*
 * Immutable path segment for an elliptical arc, holding two radii, an angle, two arc-choice flags,
 * an axis rotation and an end offset. Equality, hashing and toString all cover the same seven
 * values.
 */
package unnamed;

/** Represents a relative arc up to the given relative 2D offset. */
public final class RelativeArcToSegment extends PathSegment {
    public final float horizontalRadius;

    public final float verticalRadius;

    public final float theta;

    public final boolean isMoreThanHalf;

    public final boolean isPositiveArc;

    public final float xAxisRotation;

    public final float endOffset;

    /**
     * Stores each argument unchanged; horizontalEllipseRadius and verticalEllipseRadius land in
     * horizontalRadius and verticalRadius.
     */
    public RelativeArcToSegment(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float xAxisRotation, float endOffset) {
        super(3);
        this.horizontalRadius = horizontalEllipseRadius;
        this.verticalRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.xAxisRotation = xAxisRotation;
        this.endOffset = endOffset;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeArcToSegment)) {
            return false;
        }
        RelativeArcToSegment that = (RelativeArcToSegment) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode, so equal segments hash alike.
        return Float.compare(this.horizontalRadius, that.horizontalRadius) == 0 && Float.compare(this.verticalRadius, that.verticalRadius) == 0 && Float.compare(this.theta, that.theta) == 0 && this.isMoreThanHalf == that.isMoreThanHalf && this.isPositiveArc == that.isPositiveArc && Float.compare(this.xAxisRotation, that.xAxisRotation) == 0 && Float.compare(this.endOffset, that.endOffset) == 0;
    }

    @Override
    public int hashCode() {
        // Starts from horizontalRadius times 31, then folds in each later field by passing 31 to
        // the helpers, and adds endOffset last with no further multiply.
        int result = Float.hashCode(this.horizontalRadius) * 31;
        result = CommonHelpers.addFloatHash(this.verticalRadius, result, 31);
        result = HashUtils.addBooleanHash(HashUtils.addBooleanHash(CommonHelpers.addFloatHash(this.theta, result, 31), 31, this.isMoreThanHalf), 31, this.isPositiveArc);
        result = CommonHelpers.addFloatHash(this.xAxisRotation, result, 31);
        return Float.hashCode(this.endOffset) + result;
    }@Override
    public String toString() {
        // Lists the seven fields in constructor order; the first five carry name labels.
        return new StringBuilder().append("RelativeArcTo(horizontalEllipseRadius=").append(this.horizontalRadius).append(", verticalEllipseRadius=").append(this.verticalRadius).append(", theta=").append(this.theta).append(", isMoreThanHalf=").append(this.isMoreThanHalf).append(", isPositiveArc=").append(this.isPositiveArc).append("").append(this.xAxisRotation).append("").append(this.endOffset).append(")").toString();
    }
}
