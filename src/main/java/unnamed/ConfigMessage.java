/*
 * Protobuf-lite style message with three private int fields, of which only count and version have
 * getters. A single default instance is created statically and registered with GeneratedMessage.
 * Depending on the operation's ordinal, dynamicMethod returns a new instance, a builder seeded
 * with the default instance, the default instance itself, a message info table or a shared parser.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessage {
    /**
     * Created lazily by ordinal 6. It is volatile so the double-checked lock below publishes a
     * fully constructed parser.
     */
    private static volatile MessageParser parser;
    private int flags;
    private int version;
    private int count;

    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, GeneratedMessage arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2: {
                String info = "";
                Object[] objects = new Object[]{"", "", ""};
                return new MessageInfoTable(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The first read skips locking once the parser exists. The second read under the
                // class lock stops two threads from each creating and storing a parser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ConfigMessage.class) {
                        result = parser;
                        if (result == null) {
                            result = new ProtoParserImpl(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            }
            // Ordinal 1, and any ordinal past 6, ends here. Throwing null raises a
            // NullPointerException.
            default:
                throw null;
        }
    }

    public final int getCount() {
        return this.count;
    }

    public final int getVersion() {
        return this.version;
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initialisers execute in textual
        // order.
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }
}
