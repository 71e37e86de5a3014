/*
 * Message type with one repeated items field that registers a shared default instance when the
 * class loads; handleOperation answers the message runtime's requests by operation code.
 */
package unnamed;

public final class ProtoPayload
        extends LiteMessage {
    private static final ProtoPayload DEFAULT_INSTANCE;
    private RepeatedField items = ArrayRepeatedField.EMPTY;

    static {
        ProtoPayload protoPayload;
        DEFAULT_INSTANCE = protoPayload = new ProtoPayload();
        LiteMessage.registerDefaultInstance(ProtoPayload.class, protoPayload);
    }

    @Override
    public final Object handleOperation(int n) {

        // Codes are shifted by one: 6 returns the default instance, 5 a builder, 4 a fresh
        // instance, 3 the ClassInfo describing its fields and 1 the byte 1. Any other code throws.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilderProto(DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoPayload();
            }
            case 2: {
                Object[] objectArray = new Object[]{"", WebViewBridge.fieldInfo};
                return new ClassInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case 0:
        }
        return Byte.valueOf((byte)1);
    }
}
