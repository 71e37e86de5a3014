/*
 * Abstract base for reading and writing boolean, float and double values at raw offsets through a
 * held sun.misc.Unsafe. Puts come in plain, volatile and ordered forms, and subclasses also report
 * isAvailable. Argument order differs: puts take (obj, offset, value), most gets take (offset,
 * obj), and getDoubleAtOffset and getFloatAtOffset take (obj, offset).
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class MemoryAccessor {

    public final Unsafe unsafe;

    public MemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public abstract double getDoubleAtOffset(Object obj, long offset);
    public abstract float getFloatAtOffset(Object obj, long offset);

    public abstract void putBoolean(Object obj, long offset, boolean value);
    public abstract boolean getBoolean(long offset, Object obj);

    public abstract void putBooleanVolatile(Object obj, long offset, boolean value);
    public abstract boolean getBooleanVolatile(long offset, Object obj);

    public abstract void putBooleanOrdered(Object obj, long offset, boolean value);
    public abstract boolean getBooleanOrdered(long offset, Object obj);

    public abstract void putFloat(Object obj, long offset, float value);
    public abstract float getFloat(long offset, Object obj);

    public abstract void putFloatVolatile(Object obj, long offset, float value);
    public abstract float getFloatVolatile(long offset, Object obj);

    public abstract void putFloatOrdered(Object obj, long offset, float value);
    public abstract boolean isAvailable();

    public abstract void putDouble(Object obj, long offset, double value);
    public abstract double getDouble(long offset, Object obj);

    public abstract void putDoubleVolatile(Object obj, long offset, double value);
    public abstract double getDoubleVolatile(long offset, Object obj);

    public abstract void putDoubleOrdered(Object obj, long offset, double value);
}
