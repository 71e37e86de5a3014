/*
 * Value object holding a capture frame rate and a temporal layer count; it compares equal only to
 * objects of exactly this class.
 */
package unnamed;

public final class SmtaConfig implements TimestampInfo {
    public final float captureFrameRate;
    public final short temporalLayerCount;

    public SmtaConfig(float f, int i) {
        this.captureFrameRate = f;
        // The count is narrowed to short, so out-of-range ints wrap: 70000 is stored as 4464.
        this.temporalLayerCount = (short) i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && SmtaConfig.class == obj.getClass()) {
            SmtaConfig smtaConfig = (SmtaConfig) obj;
            // Float == treats 0.0 and -0.0 as equal and NaN as unequal, so an object with a NaN
            // rate equals only itself.
            if (this.captureFrameRate == smtaConfig.captureFrameRate) {
                return this.temporalLayerCount == smtaConfig.temporalLayerCount;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ReportHelper.hashFloatMix(this.captureFrameRate, 527, 31) + this.temporalLayerCount;
    }

    @Override
    public final String toString() {
        float f = this.captureFrameRate;
        short s = this.temporalLayerCount;
        // The capacity is exact: the two literals are 23 and 24 characters, 47 in all, plus the
        // lengths of both numbers.
        StringBuilder sb = new StringBuilder(String.valueOf(f).length() + 47 + String.valueOf(s).length());
        sb.append("smta: captureFrameRate=");
        sb.append(f);
        sb.append(", svcTemporalLayerCount=");
        sb.append((int) s);
        return sb.toString();
    }
}
