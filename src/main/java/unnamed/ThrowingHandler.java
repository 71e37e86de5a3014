/*
 * Singleton encoder whose encode always throws the ClassCastException that StringHelper builds
 * from the value.
 */
package unnamed;

public final class ThrowingHandler implements ObjectEncoder {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    static {
        FieldDescriptor.of("");
    }

    @Override
    public final void encode(Object value, Object context) {
        throw StringHelper.newClassCastException(value);
    }
}
