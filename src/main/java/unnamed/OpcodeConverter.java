/*
 * One-argument function whose conversion is picked by the kind byte. Kinds 0, 2, 4, 6 and 8 unpack
 * a long into a Vector2D, with the high 32 bits as x and the low 32 bits as y; kinds 1, 3, 5, 7
 * and 9 pack a Vector2D back. Kinds 10 and 11 swap between the two rectangle types, and 12 to 14
 * read a field. Kind 15 returns its argument, and any other kind logs a boolean.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpcodeConverter implements Function1 {
    public final byte kind;

    public OpcodeConverter(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The high and low halves are read as raw float bits.
                return new Vector2D(Float.intBitsToFloat((int) (((PackedFloatPair) obj).packedValue >> 32)), Float.intBitsToFloat((int) (((PackedFloatPair) obj).packedValue & 4294967295L)));
            case 1:
                // floatToRawIntBits keeps the exact bits. Masking y with 4294967295L stops a
                // negative y from sign-extending over x's upper half.
                long packedXY = (((long) Float.floatToRawIntBits(((Vector2D) obj).x)) << 32) | (Float.floatToRawIntBits(((Vector2D) obj).y) & 4294967295L);
                return new PackedFloatPair(packedXY);
            case 2:
                return new Vector2D(Float.intBitsToFloat((int) (((PackedFloatPair2) obj).packedValue >> 32)), Float.intBitsToFloat((int) (((PackedFloatPair2) obj).packedValue & 4294967295L)));
            case 3:
                long packedSize = (((long) Float.floatToRawIntBits(((Vector2D) obj).x)) << 32) | (Float.floatToRawIntBits(((Vector2D) obj).y) & 4294967295L);
                return new PackedFloatPair2(packedSize);
            case 4:
                return new Vector2D(Float.intBitsToFloat((int) (((PackedPoint) obj).packedValue >> 32)), Float.intBitsToFloat((int) (((PackedPoint) obj).packedValue & 4294967295L)));
            case 5:
                long packedPoint = (((long) Float.floatToRawIntBits(((Vector2D) obj).x)) << 32) | (Float.floatToRawIntBits(((Vector2D) obj).y) & 4294967295L);
                return new PackedPoint(packedPoint);
            case 6:
                // The halves are taken as signed ints, not float bits.
                return new Vector2D((int) (((LongValue) obj).value >> 32), (int) (((LongValue) obj).value & 4294967295L));
            case 7:
                // Math.round on a float returns an int and rounds halves up, so 2.5 gives 3 and
                // -2.5 gives -2.
                long packedInts = (((long) Math.round(((Vector2D) obj).x)) << 32) | (Math.round(((Vector2D) obj).y) & 4294967295L);
                return new LongValue(packedInts);
            case 8:
                return new Vector2D((int) (((PackedIntSize) obj).packedValue >> 32), (int) (((PackedIntSize) obj).packedValue & 4294967295L));
            case 9:
                // Sizes are clamped to non-negative values before packing
                int clampedX = Math.round(((Vector2D) obj).x);
                if (clampedX < 0) {
                    clampedX = 0;
                }
                int clampedY = Math.round(((Vector2D) obj).y);
                if (clampedY < 0) {
                    clampedY = 0;
                }
                long packedIntSize = (clampedY & 4294967295L) | (((long) clampedX) << 32);
                return new PackedIntSize(packedIntSize);
            case 10:
                return new Rect2(((FloatRect) obj).left, ((FloatRect) obj).top, ((FloatRect) obj).right, ((FloatRect) obj).bottom);
            case 11:
                return new FloatRect(((Rect2) obj).left, ((Rect2) obj).top, ((Rect2) obj).right, ((Rect2) obj).bottom);
            case 12:
                return ((Wrapper) obj).value;
            case 13:
                return ((ConfigHolder) obj).secondary;
            case 14:
                return ((ConfigHolder) obj).primary;
            case 15:
                ((Holder) obj).getClass();
                return obj;
            default:
                // Any kind outside 0 to 15 expects a Boolean and returns Unit.
                DebugLog.log("Connect onCachingComplete: " + ((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
