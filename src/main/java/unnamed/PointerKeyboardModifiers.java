/*
 * Wraps one packed int so that two instances are equal exactly when their packed values match.
 */
package unnamed;

public final class PointerKeyboardModifiers {
    public final int packedValue;

    public PointerKeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PointerKeyboardModifiers) {
            return this.packedValue == ((PointerKeyboardModifiers) obj).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals: equal packed values always give equal hashes.
        return Integer.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        // Passes the value, a prefix and a suffix to the helper to build the text.
        return StringHelper.concatIntStrings(this.packedValue, "PointerKeyboardModifiers(packedValue=", ")");
    }
}
