/*
 * Pairs a Brush with an alpha as a ForegroundStyle that has no solid color, so callers take the
 * brush and alpha from the getters instead. Equality and hashing both cover the brush and the
 * alpha.
 */
package unnamed;

public final class BrushStyle implements ForegroundStyle {
    public final Brush value;

    public final float alpha;

    public BrushStyle(Brush brush, float f) {
        this.value = brush;
        this.alpha = f;
    }

    @Override
    public final BrushBase getBrush() {
        return this.value;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final long getColorValue() {
        int color = Color2.ZERO;

        // The color is always Color2.Unspecified, whatever the brush or alpha.
        return Color2.Unspecified;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BrushStyle) {
                BrushStyle brush = (BrushStyle) other;

                // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, which
                // keeps equals in step with Float.hashCode in hashCode.
                if (this.value.equals(brush.value) && Float.compare(this.alpha, brush.alpha) == 0) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = value.hashCode() * 31;
        float f = this.alpha;
        result = result + Float.hashCode(f);
        return result;
    }

    @Override
    public final String toString() {
        return "BrushStyle(value=" + value + ", alpha=" + alpha + ")";
    }
}
