/*
 * BaseTypedValue with a shared INSTANCE whose type byte is 0.
 */
package unnamed;

public final class DefaultTypedValue extends BaseTypedValue {

    public static final DefaultTypedValue INSTANCE = new DefaultTypedValue((byte) 0);

    public DefaultTypedValue(byte type) {
        super(type);
    }
}
