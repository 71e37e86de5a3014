/*
 * Implements GenericArrayType around one component type, with the mode byte choosing which helper
 * class supplies equality and text. Mode 0 uses CoroutineRunner and any other mode uses
 * ErrorLogger2; the component type and hash are the same in every mode.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final byte mode;
    public final Type componentType;

    public GenericArrayTypeImpl(final Type type, final byte mode) {
        this.mode = mode;
        // Mode 1 keeps the given type as is, even null; every other mode rejects null and stores
        // the canonical form.
        switch (mode) {
            case 1:
                this.componentType = type;
                break;
            default:
                Objects.requireNonNull(type);
                this.componentType = CoroutineRunner.canonicalize(type);
                break;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        final byte mode = this.mode;
        boolean result = false;
        switch (mode) {
            default:
                // Only another GenericArrayType can be equal; the helper then compares the two
                // types.
                if (o instanceof GenericArrayType && ErrorLogger2.typesEqual(this, (GenericArrayType) o)) {
                    result = true;
                }
                return result;
            case 0:
                return o instanceof GenericArrayType && CoroutineRunner.typesEqual(this, (GenericArrayType) o);
        }
    }

    @Override
    public final Type getGenericComponentType() {
        switch (this.mode) {
            default:
                return this.componentType;
            case 0:
                return this.componentType;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.mode) {
            default:
                return this.componentType.hashCode();
            case 0:
                return this.componentType.hashCode();
        }
    }

    @Override
    public final String toString() {
        final byte mode = this.mode;
        final Type componentType = this.componentType;
        switch (mode) {
            default:
                // Appends "[]" to the helper's text for the component, so a component rendered as
                // X yields X[].
                return ErrorLogger2.typeToString(componentType) + "[]";
            case 0:
                return CoroutineRunner.typeToString(componentType) + "[]";
        }
    }
}
