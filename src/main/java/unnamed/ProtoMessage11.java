/*
 * Holds one shared default instance, registered with the base class when the class loads, and
 * answers the base class's requests through dynamicMethod, which switches on the request's
 * ordinal: a fixed byte for ordinal 0, field info, a fresh instance, a wrapper, the default
 * instance itself, or a lazily built parser.
 */
package unnamed;

public final class ProtoMessage11 extends ProtoMessageBase {
    private static final ProtoMessage11 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int value;
    public static final int VERSION = 1;

    static {
        ProtoMessage11 defaultInstance = new ProtoMessage11();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(ProtoMessage11.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, ProtoMessageBase message) {
        // Ordinal 1 and any ordinal above 6 reach the default branch and throw a
        // NullPointerException.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ProtoFields.verifier()};
                ProtoMessage11 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", objects);
            case 3:
                return new ProtoMessage11();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field lets most calls read an existing parser without locking; the
                // second read inside the lock stops two threads from each building one.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProtoMessage11.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ProtoParserImpl(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
