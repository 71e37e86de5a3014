/*
 * Message carrying a state code, an optional nested settings message and two byte-string keys. One
 * default instance is registered at class load and backs parsing, builder creation and the lazily
 * built parser. dynamicMethod dispatches those framework requests by ordinal.
 */
package unnamed;

public final class SettingsMessage2 extends GeneratedMessage {
    private static final SettingsMessage2 DEFAULT_INSTANCE;

    /**
     * Created on first request in dynamicMethod; volatile so that the double-checked locking there
     * publishes a fully built parser.
     */
    private static volatile MessageParser PARSER;
    static {
        DEFAULT_INSTANCE = new SettingsMessage2();
        GeneratedMessage.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    /**
     * Bit 0 records that setSettings was called.
     */
    private int bitField0;

    private int stateCode;
    private SettingsMessageValue settings;
    private ByteString2 firstKey;
    private ByteString2 secondKey;

    /**
     * Both keys start as ByteString2.EMPTY rather than null.
     */
    public SettingsMessage2() {
        ByteString2 byteSequence;
        byteSequence = ByteString2.EMPTY;
        firstKey = byteSequence;
        secondKey = firstKey;
    }

    /**
     * Parses with DEFAULT_INSTANCE as the prototype for the message type.
     */
    public static SettingsMessage2 parseFrom(ByteString2 data,
                                             ExtensionRegistry extensionRegistry) {
        return (SettingsMessage2)
                GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final int getStateCode() {
        return stateCode;
    }

    public final SettingsMessageValue getSettings() {
        // When the field is null, including after setSettings(null), callers get the default
        // instance, even though bit 0 then still marks settings as set.
        SettingsMessageValue msg = settings;
        return msg == null ? SettingsMessageValue.getDefaultInstance() : msg;
    }

    public final ByteString2 getFirstKey() {
        return firstKey;
    }

    public final ByteString2 getSecondKey() {
        return secondKey;
    }

    public final void setSettings(SettingsMessageValue settings) {
        this.settings = settings;
        this.bitField0 |= 1;
    }

    public final void setFirstKey(ValueSink out) {
        // getClass throws NullPointerException on null, so a null key is rejected before the
        // assignment.
        out.getClass();
        this.firstKey = out;
    }

    public final void setSecondKey(ValueSink out) {
        out.getClass();
        this.secondKey = out;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, GeneratedMessage arg) {
        MessageParser serial;
        // Ordinal 0 answers with byte 1, ordinals 3 and 4 build a fresh message or builder, 5
        // gives the shared default and 6 gives the parser. Ordinal 1 and any other unlisted
        // ordinal reach default, where throw null raises NullPointerException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new SettingsMessage2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                serial = PARSER;
                if (serial == null) {
                    synchronized (SettingsMessage2.class) {
                        serial = PARSER;
                        if (serial == null) {
                            PARSER = serial = new ProtoParserImpl(DEFAULT_INSTANCE);
                        }
                    }
                }
                return serial;
            default:
                throw null;
        }
    }
}
