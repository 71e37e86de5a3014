/*
 * Protobuf-lite style message with two private int fields, whose default instance is created and
 * registered in the static block. dispatchMethod maps an operation number to a result: a byte 1,
 * schema info, a new instance, a builder, or the shared default.
 */
package unnamed;

public final class ProtoLiteMessage extends MessageSource {
    private static final ProtoLiteMessage DEFAULT_INSTANCE;
    private int flags;
    private int version;

    static {
        ProtoLiteMessage instance = new ProtoLiteMessage();
        DEFAULT_INSTANCE = instance;
        MessageSource.registerDefault(ProtoLiteMessage.class, instance);
    }

    @Override
    public final Object dispatchMethod(int i) {
        // Subtracting one makes operation 1 hit case 0, so operation 2 falls through to the
        // default branch.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ValueVerifiers.DEFAULT});
            case 3:
                return new ProtoLiteMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
