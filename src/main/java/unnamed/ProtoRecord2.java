/*
 * Message record holding a timestamp, a label and a byte payload, wired into the GeneratedMessage
 * runtime. The static block creates one empty default instance and registers it under this class.
 * dynamicMethod then hands the runtime that instance, a new instance, a builder wrapper, schema
 * info or a shared parser, chosen by operation ordinal.
 */
package unnamed;

public final class ProtoRecord2 extends GeneratedMessage {

    private static volatile ProtoParser PARSER;
    private static final ProtoRecord2 DEFAULT_INSTANCE;
    /**
     * Bit 0 records whether the timestamp was set, which hasTimestamp reads, since a zero
     * timestamp alone cannot show this.
     */
    private int bitField;
    private long timestamp;

    private String label = "";

    private ByteString2 payload = ByteString2.EMPTY;

    public static ProtoRecord2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getLabel() {
        return this.label;
    }

    public final ByteString2 getPayload() {
        return this.payload;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, GeneratedMessage generatedMessage) {
        // Dispatches on the requested operation
        int iOrdinal = methodToInvoke.ordinal();
        // Ordinal 0 answers 1, while ordinal 1 and any ordinal above 6 reach the throw, which
        // raises NullPointerException.
        if (iOrdinal == 0) {
            return (byte) 1;
        }
        if (iOrdinal == 2) {
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        if (iOrdinal == 3) {
            return new ProtoRecord2();
        }
        if (iOrdinal == 4) {
            return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
        }
        if (iOrdinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (iOrdinal != 6) {
            throw null;
        }
        // Double-checked lazy creation: the volatile read avoids locking once the parser is set,
        // and the second read under the class lock keeps two threads from each building one.
        ProtoParser protoParserImpl = PARSER;
        if (protoParserImpl == null) {
            synchronized (ProtoRecord2.class) {
                protoParserImpl = PARSER;
                if (protoParserImpl == null) {
                    protoParserImpl = new ProtoParserImpl(DEFAULT_INSTANCE);
                    PARSER = protoParserImpl;
                }
            }
        }
        return protoParserImpl;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 1) != 0;
    }

    static {
        ProtoRecord2 protoRecord2 = new ProtoRecord2();
        DEFAULT_INSTANCE = protoRecord2;
        GeneratedMessage.registerDefaultInstance(ProtoRecord2.class, protoRecord2);
    }
}
