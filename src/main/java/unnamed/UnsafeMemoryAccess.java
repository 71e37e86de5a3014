/*
 * Reads and writes primitive values at a byte offset in an object through sun.misc.Unsafe. Doubles
 * and floats travel as their raw 64-bit and 32-bit patterns through getLong/putLong and
 * getInt/putInt. Booleans go through MemoryAccessHelper, which uses the big- or little-endian
 * helper for the platform byte order. Each accessor switches on the mode byte given at
 * construction.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccess extends UnsafeAccessorBase {
    public final byte mode;

    public UnsafeMemoryAccess(Unsafe unsafe, byte mode) {
        super(unsafe);
        this.mode = mode;
    }

    /**
     * Reads eight bytes as a long and reinterprets them, so bits 0x3FF0000000000000 give 1.0. With
     * a null target, Unsafe treats the offset as an absolute address.
     */
    @Override
    public final double getDouble(Object target, long offset) {
        return switch (this.mode) {
            case 0 ->
                    Double.longBitsToDouble(this.unsafe.getLong(target, offset));
            default ->
                    Double.longBitsToDouble(this.unsafe.getLong(target, offset));
        };
    }

    /**
     * Reinterprets the four bytes read as an int, so bits 0x3F800000 give 1.0f.
     */
    @Override
    public final float getFloat(Object target, long offset) {
        return switch (this.mode) {
            case 0 ->
                    Float.intBitsToFloat(this.unsafe.getInt(target, offset));
            default ->
                    Float.intBitsToFloat(this.unsafe.getInt(target, offset));
        };
    }

    /**
     * The byte-order flag is a static constant, so the same helper serves every call within a
     * process.
     */
    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        switch (this.mode) {
            case 0 -> {
                if (MemoryAccessHelper.IS_BIG_ENDIAN) {
                    MemoryAccessHelper.putBooleanBigEndian(target, offset, value);
                } else {
                    MemoryAccessHelper.putBooleanLittleEndian(target, offset, value);
                }
            }
            default -> {
                if (MemoryAccessHelper.IS_BIG_ENDIAN) {
                    MemoryAccessHelper.putBooleanBigEndian(target, offset, value);
                } else {
                    MemoryAccessHelper.putBooleanLittleEndian(target, offset, value);
                }
            }
        }
    }

    /**
     * doubleToLongBits writes every NaN as 0x7ff8000000000000L, so a NaN payload does not survive
     * a put and a later get.
     */
    @Override
    public final void putDouble(Object target, long offset, double value) {
        switch (this.mode) {
            case 0 -> this.unsafe.putLong(target, offset, Double.doubleToLongBits(value));
            default -> this.unsafe.putLong(target, offset, Double.doubleToLongBits(value));
        }
    }

    /**
     * floatToIntBits likewise writes every NaN as 0x7fc00000.
     */
    @Override
    public final void putFloat(Object target, long offset, float value) {
        switch (this.mode) {
            case 0 ->
                    this.unsafe.putInt(target, offset, Float.floatToIntBits(value));
            default ->
                    this.unsafe.putInt(target, offset, Float.floatToIntBits(value));
        }
    }

    /**
     * Unlike the other accessors, this one takes the offset before the target and passes them to
     * the helpers in that order.
     */
    @Override
    public final boolean getBoolean(long offset, Object target) {
        return switch (this.mode) {
            case 0 ->
                    MemoryAccessHelper.IS_BIG_ENDIAN ? MemoryAccessHelper.getBooleanBigEndian(offset, target) : MemoryAccessHelper.getBooleanLittleEndian(offset, target);
            default ->
                    MemoryAccessHelper.IS_BIG_ENDIAN ? MemoryAccessHelper.getBooleanBigEndian(offset, target) : MemoryAccessHelper.getBooleanLittleEndian(offset, target);
        };
    }
}
