/*
 * A builder whose setters forward int and long values to the message instance, which must be a
 * MessageBuilder7.
 */
package unnamed;

public final class TypedFieldWriter extends MessageBuilderBase {
    public TypedFieldWriter(GeneratedMessage message) {
        super(message);
    }

    public final void setIntValue(int value) {
        // ensureMutable runs before every write, so the write lands on an instance the builder is
        // allowed to change.
        super.ensureMutable();
        ((MessageBuilder7) super.instance).setIntValue(value);
    }

    public final void setLongValue(long value) {
        super.ensureMutable();
        ((MessageBuilder7) super.instance).setLongValue(value);
    }
}
