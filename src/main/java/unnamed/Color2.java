/*
 * Reads and converts colors packed into one long. The low 6 bits hold a color space id. With id 0,
 * alpha, red, green and blue are 8-bit values at bits 56, 48, 40 and 32. With any other id, red,
 * green and blue are half-precision floats at bits 48, 32 and 16, and alpha is a 10-bit value at
 * bit 6. The getters decode these layouts, convert changes the space through cached connectors,
 * and copy$default replaces alpha.
 */
package unnamed;

import kotlin.ULong;
import kotlin.UnsignedKt;

public final class Color2 {
    public static final int ZERO = 0;

    public static final long Black = ColorFactory.fromArgb(4278190080L);

    public static final long Gray = ColorFactory.fromArgb(4287137928L);

    public static final long White = ColorFactory.fromArgb(4294967295L);

    public static final long Red = ColorFactory.fromArgb(4294901760L);

    public static final long Blue = ColorFactory.fromArgb(4278190335L);

    public static final long Yellow = ColorFactory.fromArgb(4294967040L);

    public static final long Transparent = ColorFactory.fromArgbInt(0);

    public static final long Unspecified = ColorFactory.fromComponents(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.unspecified);

    public final long packedValue;

    /**
     * The 6-bit mask limits the index into ColorSpaces.byId to 0 through 63.
     */
    public static final ColorSpaceInfo getColorSpace(long j) {
        ULong.Companion companion = ULong.Companion;
        return ColorSpaces.byId[(int) (j & 63)];
    }

    public static final float getAlpha(long j) {
        ULong.Companion companion = ULong.Companion;
        // With id 0, an alpha byte of 255 gives 1.0. In other spaces, the 10-bit value is divided
        // by 1023, so 1023 gives 1.0.
        return ((j & 63) == 0 ? (float) UnsignedKt.a((j >>> 56) & 255) / 255.0f : (float) UnsignedKt.a((j >>> 6) & 1023) / 1023.0f);
    }

    /**
     * With id 0, bits 32-39 are divided by 255. Otherwise the half float at bits 16-31 is widened
     * to a 32-bit float bit by bit.
     */
    public static final float getBlue(long j) {
        ULong.Companion companion = ULong.Companion;
        if ((j & 63) == 0) {
            return (float) UnsignedKt.a((j >>> 32) & 255) / 255.0f;
        }
        // half-precision component to float
        short half = (short) (int) ((j >>> 16) & 65535);
        // The half float splits into 1 sign bit, a 5-bit exponent and a 10-bit mantissa.
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                // 1056964608 is the bit pattern of 0.5f, so adding the mantissa and subtracting
                // 0.5 gives mantissa × 2^-24, the subnormal half value. For example, mantissa 1
                // gives about 5.96e-8.
                float value = Float.intBitsToFloat(mantissa + 1056964608) - 0.5F;
                if (sign == 0) {
                    return value;
                }
                return -value;
            }
            // Exponent and mantissa both zero give a signed zero.
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            // Exponent 31 is infinity or NaN. It becomes float exponent 255, and bit 0x400000
            // keeps any NaN a NaN after widening.
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                // The exponent bias changes from 15 to 127. For example, half 0x3C00 has exponent
                // 15, which becomes 127 with mantissa 0, giving 1.0f.
                exponent += 112;
            }
        }
        // Shifting the sign left by 16 moves it from bit 15 to bit 31.
        return Float.intBitsToFloat(sign << 16 | exponent << 23 | bits);
    }

    /**
     * Same decoding as getBlue: the 8-bit value sits at bits 40-47, and the half float at bits
     * 32-47.
     */
    public static final float getGreen(long j) {
        ULong.Companion companion = ULong.Companion;
        if ((j & 63) == 0) {
            return (float) UnsignedKt.a((j >>> 40) & 255) / 255.0f;
        }
        // half-precision component to float
        short half = (short) (int) ((j >>> 32) & 65535);
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float value = Float.intBitsToFloat(mantissa + 1056964608) - 0.5F;
                if (sign == 0) {
                    return value;
                }
                return -value;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(sign << 16 | exponent << 23 | bits);
    }

    /**
     * Same decoding as getBlue, with the top 16 bits used for both layouts: the 8-bit value at
     * bits 48-55, or the half float at bits 48-63.
     */
    public static final float getRed(long j) {
        ULong.Companion companion = ULong.Companion;
        long shifted = j >>> 48;
        if ((j & 63) == 0) {
            return (float) UnsignedKt.a(shifted & 255) / 255.0f;
        }
        // half-precision component to float
        short half = (short) (int) (shifted & 65535);
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float value = Float.intBitsToFloat(mantissa + 1056964608) - 0.5F;
                if (sign == 0) {
                    return value;
                }
                return -value;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(sign << 16 | exponent << 23 | bits);
    }

    /**
     * If either space id is negative, a new connector is built on every call. Otherwise connectors
     * are cached under source id plus target id shifted left by 6; for example, source 0 and
     * target 1 give key 64.
     */
    public static final long convert(long j, ColorSpaceInfo target) {
        ColorSpaceInfo source = getColorSpace(j);
        ColorConnector convertor;
        int i = source.id;
        int i2 = target.id;
        if ((i | i2) < 0) {
            convertor = ConnectorFactory.connect(source, target);
        } else {
            IntKeyCache cache = Connectors.cache;
            int key = i | (i2 << 6);
            Object cached = cache.get(key);
            if (cached == null) {
                cached = ConnectorFactory.connect(source, target);
                cache.put(key, cached);
            }
            convertor = (ColorConnector) cached;
        }
        return convertor.transform(j);
    }

    /**
     * Keeps red, green, blue and the color space, and sets alpha to f.
     */
    public static long copy$default(long j, float f) {
        return ColorFactory.fromComponents(getRed(j), getGreen(j), getBlue(j), f, getColorSpace(j));
    }

    @Override
    public final int hashCode() {
        ULong.Companion companion = ULong.Companion;
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return colorToString(this.packedValue);
    }

    /**
     * Two colors are equal only when their packed longs match exactly, which is also what hashCode
     * uses.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof Color2) {
            return this.packedValue == ((Color2) other).packedValue;
        } else {
            return false;
        }
    }

    /**
     * The text lists red, green, blue, alpha and the color space name in that order.
     */
    public static String colorToString(long j) {
        float k = getRed(j);
        float k2 = getGreen(j);
        float k3 = getBlue(j);
        float k4 = getAlpha(j);
        ColorSpaceInfo space = getColorSpace(j);
        String str = space.name;
        StringBuilder sb = TextBuilders.start("Color(", k, ", ", k2, ", ");
        TextAppenders.appendPair(sb, k3, ", ", k4, ", ");
        return AdLogger.appendAndBuild(sb, str, ")");
    }

    public Color2(long j) {
        this.packedValue = j;
    }
}
