/*
 * A message type whose dynamicMethod answers requests by the ordinal of the requested method. Its
 * default instance is built and registered once, when the class is initialized. The parser is
 * created lazily and then shared.
 */
package unnamed;

public final class LiteMessage extends GeneratedMessage {
    private static final LiteMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private int count_;
    private boolean shouldDeferImpression_;
    private boolean shouldConfirmImpression_;
    private String clientRequestId_ = "";
    private String adType_ = "";

    static {
        LiteMessage defaultInstance = new LiteMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(LiteMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, GeneratedMessage generatedMessage) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            // Ordinal 0 gives the byte 1.
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal == 6) {
                            // Double-checked locking: the volatile read skips the lock once PARSER
                            // is set, and the second read inside the lock stops two threads from
                            // each building a parser.
                            MessageParser messageParser = PARSER;
                            if (messageParser == null) {
                                synchronized (LiteMessage.class) {
                                    messageParser = PARSER;
                                    if (messageParser == null) {
                                        messageParser = new ProtoParserImpl(DEFAULT_INSTANCE);
                                        PARSER = messageParser;
                                    }
                                }
                            }
                            return messageParser;
                        }
                        // Ordinal 1 and any ordinal above 6 end here, and throw null raises a
                        // NullPointerException.
                        throw null;
                    }
                    // Ordinal 5 returns the single shared default instance, not a copy.
                    return DEFAULT_INSTANCE;
                }
                // Ordinal 4 gives a builder seeded from the default instance, 3 a fresh empty
                // message.
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            return new LiteMessage();
        }
        LiteMessage liteMessage = DEFAULT_INSTANCE;
        // Ordinal 2 gives the message info built around the default instance.
        return new RawMessageInfo2(liteMessage, "", new Object[]{"", "", "", "", "", ""});
    }
}
