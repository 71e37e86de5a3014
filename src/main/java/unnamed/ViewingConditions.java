/*
 * Holds a fixed set of colour-appearance parameters and builds one shared DEFAULT from the white
 * point, matrix and luminance supplied by EmailMfaSettingsSerializerRef. The static block
 * multiplies the white point by the matrix into three channel values. It then derives a degree of
 * adaptation clamped to 0..1, per-channel adaptation factors, a luminance-level factor, background
 * factors and a weighted response of the white. These go to the constructor, which only stores
 * them; nothing is recomputed after class load.
 */
package unnamed;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;

    public final float adaptingLuminance;
    public final float aw;
    public final float nbb;
    public final float ncb;
    public final float surroundFactor;
    public final float nc;
    /**
     * The array passed in is kept, not copied, so writing to it changes what every holder sees,
     * DEFAULT included.
     */
    public final float[] rgbD;
    public final float fl;
    public final float flRoot;
    public final float z;

    public ViewingConditions (
            float adaptingLuminance,
            float aw,
            float nbb,
            float ncb,
            float surroundFactor,
            float nc,
            float[] rgbD,
            float fl,
            float flRoot,
            float z) {
        this.adaptingLuminance = adaptingLuminance;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.surroundFactor = surroundFactor;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }

    static {
        // Scales the supplied luminance by the constant and divides by 100; for example, a
        // luminance of 50 gives about 31.83.
        float adaptingLuminance =
                (float)(63.66197723675813 * EmailMfaSettingsSerializerRef.getLuminance() / 100.0);

        float x1 = EmailMfaSettingsSerializerRef.WHITE_POINT[0];
        float y1 = EmailMfaSettingsSerializerRef.WHITE_POINT[1];
        float z1 = EmailMfaSettingsSerializerRef.WHITE_POINT[2];

        // c0, c1 and c2 are the rows of MATRIX each multiplied with the white point, a 3x3 matrix
        // times a vector.
        float c0 =
                x1 * EmailMfaSettingsSerializerRef.MATRIX[0][0]
                        + y1 * EmailMfaSettingsSerializerRef.MATRIX[0][1]
                        + z1 * EmailMfaSettingsSerializerRef.MATRIX[0][2];

        float c1 =
                x1 * EmailMfaSettingsSerializerRef.MATRIX[1][0]
                        + y1 * EmailMfaSettingsSerializerRef.MATRIX[1][1]
                        + z1 * EmailMfaSettingsSerializerRef.MATRIX[1][2];

        float c2 =
                x1 * EmailMfaSettingsSerializerRef.MATRIX[2][0]
                        + y1 * EmailMfaSettingsSerializerRef.MATRIX[2][1]
                        + z1 * EmailMfaSettingsSerializerRef.MATRIX[2][2];

        // Example at 31.83: the exponent is (-31.83 - 42) / 92 ≈ -0.8025 and exp ≈ 0.448. Scaled
        // by 0.2777778 that is ≈ 0.1245, so factor ≈ 0.8755; the multiply by 1.0 leaves it
        // unchanged.
        float factor = 1.0F - 0.2777778F * (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F);
        factor *= 1.0F;

        // clamp to [0, 1]
        float factor2 = factor;

        // Because exp is positive, factor always stays below 1. It falls under 0 only when the
        // exponent exceeds about 1.28, which needs adaptingLuminance below about -160.
        if ((double) factor2 > 1.0) {
            factor2 = 1.0F;
        } else if ((double) factor2 < 0.0) {
            factor2 = 0.0F;
        }

        // Each channel factor blends 100/c toward 1 by factor2. At factor2 1 it equals 100/c, and
        // at 0 it is exactly 1.
        float[] viewingConditions = {
            100.0F / c0 * factor2 + 1.0F - factor2,
            100.0F / c1 * factor2 + 1.0F - factor2,
            100.0F / c2 * factor2 + 1.0F - factor2
        };

        // k shrinks as luminance grows: at 31.83, k = 1/160.15 ≈ 0.00624, so k4 is near zero and t
        // is near 1.
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float t = 1.0F - k4;

        // Example at 31.83: cbrt(159.15) ≈ 5.42, so f1 ≈ 0.1 * 5.42 ≈ 0.542, almost all from the
        // cube-root term.
        float v10 = (float) Math.cbrt(adaptingLuminance * 5.0);
        float f1 = k4 * adaptingLuminance + 0.1F * t * t * v10;

        // The ratio of luminance to the white point's Y feeds nbb and z1_. With luminance 50 and Y
        // 100 it is 0.5, giving nbb ≈ 0.725 / 0.871 ≈ 0.833 and z1_ ≈ 0.707 + 1.48 ≈ 2.19.
        float backgroundLuminance = EmailMfaSettingsSerializerRef.getLuminance() / y1;
        float z1_ = (float) Math.sqrt((double) backgroundLuminance) + 1.48F;

        float nbb = 0.725F / (float) Math.pow((double) backgroundLuminance, 0.2);

        // Each adapted channel is raised to 0.42, then the curve 400x/(x + 27.13) below compresses
        // it, staying under 400 for any positive x.
        float[] rgbColorData = {
            (float) Math.pow(viewingConditions[0] * f1 * c0 / 100.0, 0.42),
            (float) Math.pow(viewingConditions[1] * f1 * c1 / 100.0, 0.42),
            (float) Math.pow(viewingConditions[2] * f1 * c2 / 100.0, 0.42)
        };

        float[] rgb = {
            400.0F * rgbColorData[0] / (rgbColorData[0] + 27.13F),
            400.0F * rgbColorData[1] / (rgbColorData[1] + 27.13F),
            400.0F * rgbColorData[2] / (rgbColorData[2] + 27.13F)
        };

        // Weighted sum 2R + G + 0.05B of the compressed channels, scaled by nbb.
        float raw_Aw = (rgb[0] * 2.0F + rgb[1] + 0.05F * rgb[2]) * nbb;

        float surround = 1.0F;
        float c = 0.69F;

        float[] c1Data = viewingConditions;
        float c2_ = f1;
        float c3 = (float) Math.pow((double) f1, 0.25);
        float c4 = z1_;

        // Constructor slots in order: backgroundLuminance fills adaptingLuminance, raw_Aw fills
        // aw, and nbb fills both nbb and ncb. c (0.69) fills surroundFactor and surround (1.0)
        // fills nc. The channel factors follow, then f1 as fl, its fourth root as flRoot and z1_
        // as z.
        DEFAULT = new ViewingConditions(backgroundLuminance, raw_Aw, nbb, nbb, c, surround, c1Data, c2_, c3, c4);
    }
}
