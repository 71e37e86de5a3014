/*
 * Foreground style backed by one packed color long. Alpha and the printed form are derived from
 * that long through Color2 helpers, and the style has no brush.
 */
package unnamed;

import kotlin.ULong;

public final class ColorForegroundStyle implements ForegroundStyle {
    public final long value;

    public ColorForegroundStyle(long value) {
        this.value = value;
        // A value of 16 is rejected with a message that points to the Unspecified style. The field
        // is already set when the check runs.
        if (value == 16L) {
            InternalChecks.raiseIllegalArgument("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override // unnamed.ForegroundStyle
    public final float getAlpha() {
        return Color2.getAlpha(this.value);
    }

    @Override // unnamed.ForegroundStyle
    public final long getColorValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorForegroundStyle)) {
            return false;
        }
        long otherValue = ((ColorForegroundStyle) other).value;
        int flag = Color2.ZERO;
        // Returns false whenever ULong.a rejects the pair of raw values. Otherwise the two styles
        // count as equal.
        if (!ULong.a(this.value, otherValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int flag = Color2.ZERO;
        ULong.Companion companion = ULong.Companion;
        // Hashes the raw long with Long.hashCode.
        return Long.hashCode(this.value);
    }

    @Override // unnamed.ForegroundStyle
    public final BrushBase getBrush() {
        // Always null, because a plain color style carries no brush.
        return null;
    }

    @Override
    public final String toString() {
        return ReportHelper.concatThreeStrings("ColorStyle(value=", Color2.colorToString(this.value), ")");
    }
}
