/*
 * Defines a protobuf-lite style message with an int version, a nested config message, two string
 * fields and a presence bit field, registering one shared default instance when the class loads.
 * dynamicMethod dispatches on the ordinal of the requested operation. Depending on that ordinal it
 * returns a constant byte 1, the raw message layout, a new instance, a builder, the default
 * instance or a lazily created parser.
 */
package unnamed;

public final class RequestProto extends LiteMessage {
    public static final int KIND_5 = 5;
    public static final int KIND_6 = 6;
    public static final int KIND_7 = 7;
    public static final int KIND_8 = 8;
    private static volatile MessageParser PARSER;
    private static final RequestProto DEFAULT_INSTANCE = new RequestProto();
    private int bitField0;
    private int version_;
    private ConfigMessage11 items;
    /**
     * String fields start as empty strings rather than null.
     */
    private String label_ = "";
    private String title_ = "";

    static {
        // Runs once at class load, so the default instance is registered before any builder or
        // parser is asked for.
        LiteMessage.registerDefaultInstance(RequestProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MessageMethod method, LiteMessage obj) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", RequestKind.verifier(), "", "", ""});
            case 3:
                return new RequestProto();
            case 4:
                return new RequestProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, so a thread that sees it non-null
                // sees a fully built parser, and the class lock stops two parsers being created.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (RequestProto.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ProtoParserImpl(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
