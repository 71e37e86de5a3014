/*
 * Defines a protobuf-style message that holds one ByteString2 value and a bit field. A single
 * default instance is registered when the class loads. parseFrom, newBuilder and defaultParser all
 * work through that instance, and dynamicMethod dispatches the generic operations, including lazy
 * creation of a shared parser.
 */
package unnamed;

public final class ProtoMessage9 extends GeneratedMessage {
    private int bitField;
    private ByteString2 value;
    private static final ProtoMessage9 DEFAULT_INSTANCE;
    private static volatile MessageParser parserCache;

    static {
        // The instance is registered and stored here before any static method can use
        // DEFAULT_INSTANCE.
        ProtoMessage9 instance = new ProtoMessage9();
        registerDefaultInstance(ProtoMessage9.class, instance);
        DEFAULT_INSTANCE = instance;
    }

    public ProtoMessage9() {
        // A new message starts with ByteString2.b as its value; setValue afterwards refuses null.
        this.value = ByteString2.b;
    }

    public static ProtoMessage9 parseFrom(ByteString2 data, ExtensionRegistry extensionRegistry) {
        return (ProtoMessage9) parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtoMessage9Builder newBuilder() {
        return (ProtoMessage9Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageParser defaultParser() {
        return DEFAULT_INSTANCE.parser();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, GeneratedMessage arg) {
        Object retValue;
        // The ordinal picks the operation: 0 returns byte 1, 2 message info, 3 a new instance, 4 a
        // builder, 5 the default instance, 6 the parser. Any other ordinal, including 1, throws
        // NullPointerException.
        switch (method.ordinal()) {
            case 0:
                retValue = (byte) 1;
                return retValue;
            case 2:
                Object[] objects = new Object[]{"", ""};
                ProtoMessage9 instance = DEFAULT_INSTANCE;
                retValue = new RawMessageInfo2(instance, "", objects);
                break;
            case 3:
                retValue = new ProtoMessage9();
                break;
            case 4:
                retValue = new ProtoMessage9Builder(DEFAULT_INSTANCE);
                break;
            case 5:
                retValue = DEFAULT_INSTANCE;
                break;
            case 6:
                // Double-checked locking: the volatile field lets readers skip the lock once the
                // parser is set, and the second read inside the lock stops two threads from each
                // creating one.
                MessageParser parser = parserCache;
                if (parser == null) {
                    synchronized(ProtoMessage9.class) {
                        parser = parserCache;
                        if (parser == null) {
                            parser = new ProtoParserImpl(DEFAULT_INSTANCE);
                            parserCache = parser;
                        }
                    }
                }

                return parser;
            default:
                throw null;
        }

        return retValue;
    }

    public final int getBitField() {
        return this.bitField;
    }

    public final ByteString2 getValue() {
        return this.value;
    }

    public final void setValue(ByteString2 value) {
        if (value == null) {
            // throw null raises NullPointerException, so a null value is rejected and the old
            // value is kept.
            throw null;
        } else {
            this.value = value;
        }
    }
}
