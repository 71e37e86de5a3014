/*
 * A generated lite-style message with two int fields and a presence bit field. Its single default
 * instance is registered at class load and serves as the prototype for builders and for the
 * parser. dynamicMethod answers the runtime's requests by numbered method id.
 */
package unnamed;

public final class ProtoConfig2 extends GeneratedMessage2 {
    private static final ProtoConfig2 DEFAULT_INSTANCE;
    private int bitField;
    private int firstValue;
    private int secondValue;

    static {
        ProtoConfig2 protoConfig = new ProtoConfig2();
        DEFAULT_INSTANCE = protoConfig;
        GeneratedMessage2.registerDefaultInstance(ProtoConfig2.class, protoConfig);
    }

    public static WrappedCallback2 newBuilder() {
        return (WrappedCallback2) DEFAULT_INSTANCE.newMutableInstance();
    }

    @Override
    public final Object dynamicMethod(int methodId) {
        // Ids are shifted down by one: id 3 returns the message info, 4 a new instance, 5 a
        // builder, 6 the default instance and 7 the parser; every other id returns null.
        switch (methodId - 1) {
            case 2:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoConfig2();
            case 4:
                return new WrappedCallback2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessage2.parserFor(ProtoConfig2.class);
            default:
                return null;
        }
    }

    public final void setFirstValue(int i) {
        // The stored value is the argument minus 2, so 5 stores 3; bit 1 marks the field as set.
        this.firstValue = i - 2;
        this.bitField |= 1;
    }

    public final void setSecondValue(int protoValue) {
        // Argument 1 goes to the unknown-enum error helper and is never stored. Any other value is
        // stored minus 2, and bit 2 marks it as present.
        switch (protoValue) {
            case 1:
                byte[] emptyBytes = ProtoUtil3.EMPTY_BYTES;
                ExceptionHelper.throwIllegalArgument("Can't get the number of an unknown enum value.");
                return;
            default:
                this.secondValue = protoValue - 2;
                this.bitField |= 2;
                return;
        }
    }
}
