/*
 * A generated message type with one int field, whose shared default instance is registered when
 * the class loads. dynamicMethod answers the message runtime by MethodToInvoke ordinal with an
 * initialization status of 1, the message info, new instances and builders, the default instance,
 * or a parser built once on first request.
 */
package unnamed;

public final class ConfigMessage15 extends GeneratedMessage {

    private static final ConfigMessage15 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        DEFAULT_INSTANCE = new ConfigMessage15();
        GeneratedMessage.registerDefaultInstance(ConfigMessage15.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage15Builder newBuilder() {
        return (ConfigMessage15Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage15 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private int value;

    public final void setValue(int newValue) {
        value = newValue;
    }

    public final int getValue() {
        return value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, GeneratedMessage message) {
        // Ordinal 1 and any ordinal outside 0 to 6 leave result null, which reaches the throw
        // below.
        Object result = null;
        int methodInt = method.ordinal();

        switch (methodInt) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[] { "" });
            case 3:
                return new ConfigMessage15();
            case 4:
                return new ConfigMessage15Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER creates the parser at most once,
                // even when several threads ask at the same time.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage15.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                result = parser;
                break;
            default:
                break;
        }

        if (result == null) {
            throw null;
        }

        return result;
    }
}
