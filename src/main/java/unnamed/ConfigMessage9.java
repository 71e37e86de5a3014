/*
 * Defines a generated message type with a bit field, a deadline defaulting to -1 and two delay
 * values defaulting to 1000. A shared default instance is registered with GeneratedMessage when
 * the class loads. Method v answers the runtime's requests by the ordinal of MethodToInvoke,
 * returning the schema, new instances, the default instance or a lazily built parser.
 */
package unnamed;

public final class ConfigMessage9 extends GeneratedMessage {

    private static final ConfigMessage9 DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField;
    private long deadline = -1L;
    private int minDelay = 1000;
    private int maxDelay = 1000;

    static {
        ConfigMessage9 configMessage9 = new ConfigMessage9();
        DEFAULT_INSTANCE = configMessage9;
        // Registration follows construction so that lookups by class find a complete default
        // instance.
        GeneratedMessage.t(ConfigMessage9.class, configMessage9);
    }

    @Override // unnamed.GeneratedMessage
    public final Object v(MethodToInvoke methodToInvoke, GeneratedMessage obj) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Ordinal 0 returns 1 as a byte.
                return (byte) 1;
            case 2:
                DelayVerifier verifier = DelayVerifier.INSTANCE;
                // The schema for the runtime; the same DelayVerifier object appears twice among
                // the descriptor objects.
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", verifier, "", verifier});
            case 3:
                return new ConfigMessage9();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: parser is volatile, so one built inside the lock is
                // fully visible to threads that skip the lock, and at most one is created.
                if (parser == null) {
                    synchronized (ConfigMessage9.class) {
                        if (parser == null) {
                            parser = new ProtoParserImpl(DEFAULT_INSTANCE);
                        }
                    }
                    return parser;
                }
                return parser;
            default:
                // Ordinal 1 and any ordinal above 6 throw a NullPointerException.
                throw null;
        }
    }
}
