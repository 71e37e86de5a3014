/*
 * Generated protobuf message with three int fields; its static block creates the default instance
 * and registers it with GeneratedMessage. dynamicMethod switches on the ordinal of the requested
 * method and returns the byte 1, the raw message info, a fresh instance, a factory over the
 * default instance, the default instance itself, or a shared parser.
 */
package unnamed;

public final class ProtoMessage4 extends GeneratedMessage {
    private static final ProtoMessage4 defaultInstance;
    /**
     * volatile, so a parser published by one thread is seen fully built by the others during the
     * double-checked lookup, where re-reading under the class lock creates only one parser.
     */
    private static volatile MessageParser parser;
    private int zza;
    private int zzb;
    private int zzc;

    static {
        final ProtoMessage4 defaultInstance2 = new ProtoMessage4();
        GeneratedMessage.registerDefaultInstance(ProtoMessage4.class, defaultInstance = defaultInstance2);
    }

    @Override
    public final Object dynamicMethod(final MethodToInvoke methodToInvoke, final GeneratedMessage generatedMessage) {
        switch (methodToInvoke.ordinal()) {
            case 0: {
                return (byte) 1;
            }

            case 2: {
                final Object[] array = new Object[5];
                array[0] = "";
                array[1] = "";
                array[2] = ValueVerifier.DEFAULT;
                array[3] = "";
                array[4] = ValueVerifier.DEFAULT;
                return new RawMessageInfo2(ProtoMessage4.defaultInstance, "", array);
            }

            case 3: {
                return new ProtoMessage4();
            }

            case 4: {
                return new ProtoInstanceFactory(ProtoMessage4.defaultInstance);
            }

            case 5: {
                return ProtoMessage4.defaultInstance;
            }

            case 6: {
                MessageParser parser1;
                if ((parser1 = ProtoMessage4.parser) == null) {
                    synchronized (ProtoMessage4.class) {
                        parser1 = ProtoMessage4.parser;
                        if (parser1 == null) {
                            parser1 = (ProtoMessage4.parser = new ProtoParserImpl(ProtoMessage4.defaultInstance));
                        }
                    }
                }
                return parser1;
            }

            default: {
                // throw null raises NullPointerException, which is the result for ordinal 1 and
                // for any ordinal above 6.
                throw null;
            }
        }
    }
}
