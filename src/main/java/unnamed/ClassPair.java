/*
 * Value pair of two Class objects, with equality and hashing over both and a readable toString.
 */
package unnamed;

import java.util.Objects;

public final class ClassPair {
    public final Class wrappedClass;
    public final Class primitiveClass;

    public ClassPair(Class wrappedClass, Class primitiveClass) {
        this.wrappedClass = wrappedClass;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another ClassPair whose two classes both compare equal; the comparison
        // assumes the other pair's fields are non-null.
        if (obj instanceof ClassPair classPair && classPair.wrappedClass.equals(this.wrappedClass) && classPair.primitiveClass.equals(this.primitiveClass)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes both classes in the same order equals compares them, keeping hashCode consistent
        // with equals.
        return Objects.hash(wrappedClass, primitiveClass);
    }

    @Override
    public final String toString() {
        String wrappedName = wrappedClass.getSimpleName();
        String primitiveName = primitiveClass.getSimpleName();
        // 22 is the length of the " with primitive type: " separator, so the builder is presized
        // to fit the wrapped name, the separator and the primitive name.
        return AdLogger.appendAndBuild(new StringBuilder(22 + wrappedName.length() + primitiveName.length()), wrappedName, " with primitive type: ", primitiveName);
    }
}
