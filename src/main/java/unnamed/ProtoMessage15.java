/*
 * Protocol-buffer style message with two optional fields, whose presence is tracked by bits in
 * bitField0_: bit 1 for the name and bit 2 for the options. One default instance is built in the
 * static block and registered with GeneratedMessage. The runtime reaches per-type behaviour
 * through dynamicMethod, which maps an operation's ordinal to a result. That result is the default
 * instance, a new instance, a wrapper around the default instance, message info, or the shared
 * parser.
 */
package unnamed;

public final class ProtoMessage15 extends GeneratedMessage {
    private static final ProtoMessage15 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private SettingsMessage5 options_;
    private ByteString2 unknownFields = ByteString2.EMPTY;

    static {
        ProtoMessage15 protoMessage15 = new ProtoMessage15();
        DEFAULT_INSTANCE = protoMessage15;
        GeneratedMessage.registerDefaultInstance(ProtoMessage15.class, protoMessage15);
    }

    public static ProtoMessage15 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Never returns null: an unset options field yields the options type's default instance, so
     * callers use hasOptions to tell unset from default.
     */
    public final SettingsMessage5 getOptions() {
        SettingsMessage5 options = this.options_;
        return options == null ? SettingsMessage5.getDefaultInstance() : options;
    }

    public final boolean hasOptions() {
        return (this.bitField0_ & 2) != 0;
    }

    public final ByteString2 getUnknownFields() {
        return this.unknownFields;
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, GeneratedMessage generatedMessage) {
        MessageParser messageParser;
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Ordinal 0 returns 1 as a byte; ordinal 1 and any ordinal above 6 go to the
                // default branch.
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage15();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read once without a lock. Only a
                // null value takes the class lock and rechecks, so concurrent first calls still
                // create a single parser.
                MessageParser messageParser2 = PARSER;
                if (messageParser2 != null) {
                    return messageParser2;
                }
                synchronized (ProtoMessage15.class) {
                    messageParser = PARSER;
                    if (messageParser == null) {
                        messageParser = new ProtoParserImpl(DEFAULT_INSTANCE);
                        PARSER = messageParser;
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    public final boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }
}
