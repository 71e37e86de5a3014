/*
 * Generated-style message holding a string and an int: dynamicMethod maps the ordinals of
 * MethodToInvoke to fixed answers, namely a byte of 1, the message info, a new instance, an
 * instance factory, the registered default instance or a lazily built shared parser. The static
 * block registers the default instance when the class loads.
 */
package unnamed;

public final class ProtoIntMessage extends GeneratedMessage {
    private static volatile MessageParser parser;
    private static final ProtoIntMessage defaultInstance;
    private int bitField;
    private String stringValue = "";
    private int intValue;

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, GeneratedMessage generatedMessage) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                // Besides the string entries, the field info carries ProtoEnumType.verifier, which
                // is used to check the values of an enum-typed field.
                Object[] objects = {"", "", "", ProtoEnumType.verifier};
                return new RawMessageInfo2(defaultInstance, "", objects);
            case 3:
                return new ProtoIntMessage();
            case 4:
                return new ProtoInstanceFactory(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // The volatile field is read once, locked on the class only if it is null, and
                // checked again inside the lock, so exactly one parser is ever published.
                MessageParser parser = ProtoIntMessage.parser;
                if (parser == null) {
                    synchronized (ProtoIntMessage.class) {
                        parser = ProtoIntMessage.parser;
                        if (parser == null) {
                            ProtoParserImpl parserImpl = new ProtoParserImpl(defaultInstance);
                            parser = parserImpl;
                            ProtoIntMessage.parser = parserImpl;
                        }
                    }
                }
                return parser;
            default:
                // Ordinal 1 and any other unlisted ordinal throw NullPointerException.
                throw null;
        }
    }

    public ProtoIntMessage() {
    }

    static {
        ProtoIntMessage message = new ProtoIntMessage();
        GeneratedMessage.registerDefaultInstance(ProtoIntMessage.class, message);
        defaultInstance = message;
    }
}
