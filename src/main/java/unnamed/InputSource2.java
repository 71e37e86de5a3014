/*
 * Value type for an input source code, compared and hashed by its byte.
 */
package unnamed;

public final class InputSource2 {
    public final byte value;
    
    public InputSource2(int inputSource) {
        // The int is narrowed to a byte, so 257 is stored as 1.
        this.value = (byte)inputSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InputSource2) {
            byte v = ((InputSource2)obj).value;
            if (this.value == v) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final java.lang.String toString() {
        byte v = this.value;
        // 1 prints as Touch and 2 as Keyboard; every other value prints as Error.
        if (v == 1) {
            return "Touch";
        }
        return v == 2 ? "Keyboard" : "Error";
    }
}
