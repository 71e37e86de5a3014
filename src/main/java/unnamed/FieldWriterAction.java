/*
 * Stored callback that casts its argument to Visitor2 and writes a field from the saved type, key
 * and value.
 */
package unnamed;

public final class FieldWriterAction implements FailureHandler {
    public final byte type;
    public final ValueNode key;
    public final ValueNode value;

    public FieldWriterAction(int type, ValueNode key, ValueNode value) {
        // The type is narrowed to a byte, so values outside -128..127 wrap: 200 becomes -56.
        this.type = (byte) type;
        this.key = key;
        this.value = value;
    }

    @Override // unnamed.FailureHandler
    public final void invoke(Object obj) {
        ((Visitor2) obj).writeField(this.type, this.key, this.value);
    }
}
