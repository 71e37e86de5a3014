/*
 * Lite protobuf-style message with two optional fields, a mode and a window length in
 * milliseconds, each flagged as present in bitField. One default instance is registered at class
 * load. dynamicMethod answers the runtime's requests by ordinal with the schema, new instances,
 * builders, the default instance and a lazily created parser.
 */
package unnamed;

public final class RateLimitConfig extends LiteMessage {

    private static final RateLimitConfig DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField;
    private int mode;
    private long windowMillis;

    static {
        RateLimitConfig rateLimitConfig = new RateLimitConfig();
        DEFAULT_INSTANCE = rateLimitConfig;
        LiteMessage.registerDefault(RateLimitConfig.class, rateLimitConfig);
    }

    public static SessionWrapper2 newBuilder() {
        return (SessionWrapper2) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setWindowMillis(long j) {
        // Bit 1 marks the window as set.
        this.bitField |= 1;
        this.windowMillis = j;
    }

    public final void setMode(int i) {
        // The stored value is one less than the argument, e.g. setMode(3) stores 2, and bit 2
        // marks the mode as set.
        this.mode = i - 1;
        this.bitField |= 2;
    }

    @Override
    public final Object dynamicMethod(MessageMethod methodToInvoke, LiteMessage generatedMessage) {
        // Ordinal 0 answers 1, 2 the schema info, 3 a new message, 4 a builder, 5 the default
        // instance and 6 the shared parser; any other ordinal reaches throw null, which raises a
        // NullPointerException.
        int ordinal = methodToInvoke.ordinal();
        if (ordinal != 0) {
            if (ordinal == 2) {
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", EnumVerifiers.MODE});
            } else if (ordinal == 3) {
                return new RateLimitConfig();
            } else {
                if (ordinal == 4) {
                    return new SessionWrapper2(DEFAULT_INSTANCE);
                }
                if (ordinal != 5) {
                    if (ordinal != 6) {
                        throw null;
                    }
                    // Double-checked locking on the volatile field creates one parser that all
                    // callers share.
                    MessageParser messageParser = parser;
                    if (messageParser == null) {
                        synchronized (RateLimitConfig.class) {
                            messageParser = parser;
                            if (messageParser == null) {
                                messageParser = new ProtoParserImpl(DEFAULT_INSTANCE);
                                parser = messageParser;
                            }
                        }
                    }
                    return messageParser;
                } else {
                    return DEFAULT_INSTANCE;
                }
            }
        } else {
            return (byte) 1;
        }
    }
}
