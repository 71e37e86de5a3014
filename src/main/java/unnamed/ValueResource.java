/*
 * Wraps one value as a Resource, with a type code set by the constructor. Code 0 holds a byte
 * array sized by its length. Code 1 holds any object, reported by its runtime class with size 1.
 * Code 2 holds a Bitmap sized by Brush.getBitmapSize.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Base Resource that wraps Object as Resource.
 */
public final class ValueResource implements Resource {
    /**
     * getResourceClass, get and getSize treat every code other than 0 or 1 as a Bitmap.
     */
    public final byte type;
    public final Object value;

    @Override
    public final Class getResourceClass() {
        switch (this.type) {
            case 0:
                return byte[].class;
            case 1:
                return this.value.getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return (byte[]) this.value;
            case 1:
                return this.value;
            default:
                return (Bitmap) this.value;
        }
    }

    @Override
    public final int getSize() {
        switch (this.type) {
            case 0:
                return ((byte[]) this.value).length;
            case 1:
                return 1;
            default:
                return Brush.getBitmapSize((Bitmap) this.value);
        }
    }

    private void onStart() {
    }

    private void onStop() {
    }

    private void onDestroyed() {
    }

    @Override
    public final void recycle() {
        switch (this.type) {
        }
    }

    public ValueResource(byte[] data) {
        this.type = 0;
        PaintStyle.requireNonNull(data, "Argument must not be null");
        this.value = data;
    }

    /**
     * Overload resolution sends static byte[] and Bitmap arguments to their own constructors, so
     * only other static types reach this one.
     */
    public ValueResource(Object object) {
        this.type = 1;
        PaintStyle.requireNonNull(object, "Argument must not be null");
        this.value = object;
    }

    /**
     * The bitmap is stored without a requireNonNull call, unlike the other two constructors.
     */
    public ValueResource(Bitmap bitmap) {
        this.type = 2;
        this.value = bitmap;
    }
}
