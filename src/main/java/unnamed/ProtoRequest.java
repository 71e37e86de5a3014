/*
 * Defines a generated request message holding one payload among several variants, tracked by
 * payloadCase and payload, with case 0 meaning none is set. The default instance is registered
 * with StateStore at class load, and builders are created from it. Method dynamicMethod answers
 * the runtime by a one-based method number.
 */
package unnamed;

public final class ProtoRequest extends StateStore {

    private static final ProtoRequest DEFAULT_INSTANCE;
    private int payloadCase = 0;
    private Object payload;

    static {
        ProtoRequest protoRequest = new ProtoRequest();
        DEFAULT_INSTANCE = protoRequest;
        StateStore.registerDefaultInstance(ProtoRequest.class, protoRequest);
    }

    public static StateSetter newBuilder() {
        return (StateSetter) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * getClass throws NullPointerException on a null string before any state changes; case 3 marks
     * the string variant and replaces any earlier payload.
     */
    public static void setPayloadString(String str, ProtoRequest protoRequest) {
        str.getClass();
        protoRequest.payloadCase = 3;
        protoRequest.payload = str;
    }

    @Override // unnamed.StateStore
    public final Object dynamicMethod(int i) {
        // Numbers are one-based, so subtracting 1 maps 3 to case 2, the schema; 2, anything below
        // 1 and anything above 6 throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", "", PayloadMessage.class, PayloadVariant.class});
            case 3:
                return new ProtoRequest();
            case 4:
                return new StateSetter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
