/*
 * Message class in the generated-message style: dynamicMethod answers runtime requests chosen by
 * the ordinal of MethodToInvoke. The static block creates the single default instance and
 * registers it before anything else can use it, and the parser is created lazily and shared.
 */
package unnamed;

public final class ProtoEntry extends GeneratedMessage {
    private static final ProtoEntry defaultInstance;
    private static volatile MessageParser parser;
    private int bitField;
    private String stringValue = "";
    private long longValue;

    @Override
    public final Object dynamicMethod(MethodToInvoke method, GeneratedMessage arg) {
        switch (method.ordinal()) {
            case 0:
                // Returns the byte 1.
                return (byte) 1;
            case 2:
                Object[] fields = {"", "", ""};
                // The field layout is described against the default instance.
                return new RawMessageInfo2(defaultInstance, "", fields);
            case 3:
                return new ProtoEntry();
            case 4:
                return new ProtoInstanceFactory(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on the volatile field builds exactly one parser even when
                // several threads race here.
                MessageParser p = parser;
                if (p == null) {
                    synchronized (ProtoEntry.class) {
                        p = parser;
                        if (p == null) {
                            p = new ProtoParserImpl(defaultInstance);
                            parser = p;
                        }
                    }
                }
                return p;
            default:
                // Ordinal 1 and any unlisted ordinal throw NullPointerException.
                throw null;
        }
    }

    static {
        ProtoEntry instance = new ProtoEntry();
        GeneratedMessage.registerDefaultInstance(ProtoEntry.class, instance);
        defaultInstance = instance;
    }
}
