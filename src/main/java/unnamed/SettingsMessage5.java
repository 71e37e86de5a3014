/*
 * Protobuf-lite style message holding a byte payload, a nested config message and two long
 * timestamps. Getters return the stored fields, except that a missing config reads as the config
 * type's default instance. The default instance is registered at class load. dynamicMethod answers
 * the generic runtime by method ordinal, including a lazily built shared parser.
 */
package unnamed;

public final class SettingsMessage5 extends GeneratedMessage {
    private static final SettingsMessage5 DEFAULT_INSTANCE = new SettingsMessage5();
    private static volatile MessageParser PARSER;
    private int bitField0;
    private ByteString2 payload;
    private ConfigMessage settings;
    private long startTimestamp;
    private long timestamp;

    static {
        GeneratedMessage.registerDefaultInstance(SettingsMessage5.class, SettingsMessage5.DEFAULT_INSTANCE);
    }

    public SettingsMessage5() {
        // The payload starts as the empty byte string, not null, so getPayload on a fresh message
        // returns an empty value.
        this.payload = ByteString2.EMPTY;
    }

    public static SettingsMessage5 getDefaultInstance() {
        return SettingsMessage5.DEFAULT_INSTANCE;
    }

    public final ByteString2 getPayload() {
        return this.payload;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override  // unnamed.GeneratedMessage
    public final Object dynamicMethod(MethodToInvoke method, GeneratedMessage argument) {
        // Ordinal 0 returns the initialized flag 1, 2 schema info, 3 a new instance, 4 a builder
        // wrapper over the default, 5 the default and 6 the parser. Ordinal 1 and any other
        // ordinal throw a NullPointerException.
        switch(method.ordinal()) {
            case 0: {
                return ((byte)1);
            }
            case 2: {
                return new MessageSchemaInfo(SettingsMessage5.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            }
            case 3: {
                return new SettingsMessage5();
            }
            case 4: {
                return new DefaultInstanceWrapper(SettingsMessage5.DEFAULT_INSTANCE);
            }
            case 5: {
                return SettingsMessage5.DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = SettingsMessage5.PARSER;
                // Double-checked locking: PARSER is volatile and is read again under the class
                // lock, so concurrent first calls create only one parser.
                if(parser == null) {
                    Class lock = SettingsMessage5.class;
                    synchronized(lock) {
                        parser = SettingsMessage5.PARSER;
                        if(parser == null) {
                            parser = new ProtoParserImpl(SettingsMessage5.DEFAULT_INSTANCE);
                            SettingsMessage5.PARSER = parser;
                        }
                        return parser;
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }

    public final ConfigMessage getSettings() {
        // A null settings field reads as ConfigMessage's default instance.
        return this.settings == null ? ConfigMessage.getDefaultInstance() : this.settings;
    }
}
