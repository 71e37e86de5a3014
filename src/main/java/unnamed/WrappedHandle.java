/*
 * Wraps an object in one of two handle types, chosen by the platform's SDK level. Equality
 * delegates to the wrapped handle, while hash and text come directly from the underlying object.
 */
package unnamed;

import android.os.Build;

public final class WrappedHandle {
    public final HandleBase impl;

    public WrappedHandle(HandleBase impl) {
        this.impl = impl;
    }

    /**
     * Null input gives null. On SDK 31 and above the object gets an ApiHandle, and below that a
     * HandleBase.
     */
    public static WrappedHandle wrap(Object o) {
        if (o == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            return new WrappedHandle(new ApiHandle(o));
        }
        return new WrappedHandle(new HandleBase(o));
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof WrappedHandle)) {
            return false;
        }
        HandleBase other = ((WrappedHandle) o).impl;
        return this.impl.equals(other);
    }

    @Override
    public final int hashCode() {
        // The hash comes from the wrapped object rather than from the handle type, so equal
        // underlying objects hash alike whichever handle type holds them.
        return this.impl.wrapped.hashCode();
    }

    @Override
    public final String toString() {
        return this.impl.wrapped.toString();
    }
}
