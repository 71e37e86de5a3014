/*
 * A generated protobuf message type that answers the runtime's generic requests through
 * dynamicMethod. One default instance is created and registered when the class loads, and the
 * switch maps each request ordinal to the initialization flag, schema info, a new instance, a
 * builder factory, the default instance, or a shared parser.
 */
package unnamed;

public final class MessageProto extends GeneratedMessage {
    private static final MessageProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int flagsField;
    /**
     * 2 means the initialization check has not been memoized yet; case 1 sets it to 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private NestedProto regField;
    private ByteString2 primaryField;
    private ByteString2 secondaryField;
    private ByteString2 tertiaryField;
    private ProtoList2 itemsField;

    static {
        MessageProto messageproto = new MessageProto();
        DEFAULT_INSTANCE = messageproto;
        GeneratedMessage.registerDefaultInstance(MessageProto.class, messageproto);
    }

    public MessageProto() {
        // Starts the list and byte fields at shared empty values so they are never null.
        ProtoList2 protolist2 = EmptyProtoList.EMPTY;
        this.itemsField = protolist2;
        ByteString2 emptyBytes = ByteString2.EMPTY;
        this.primaryField = emptyBytes;
        this.secondaryField = emptyBytes;
        this.tertiaryField = emptyBytes;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, GeneratedMessage obj) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Stores 0 when the argument is null and 1 otherwise.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ItemProto.class, "", "", "", ""});
            case 3:
                return new MessageProto();
            case 4:
                return new ProtoInstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, so at most one parser is built and
                // every thread sees it once it is published.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (MessageProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Throwing null raises a NullPointerException for any ordinal outside 0 to 6.
                throw null;
        }
    }
}
