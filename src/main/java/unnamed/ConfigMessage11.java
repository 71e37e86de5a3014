/*
 * Protobuf-lite style message holding three int fields, with a bit field that records which fields
 * have been set. A default instance is registered at class load and serves as the prototype for
 * builders and for the lazily created parser. dynamicMethod dispatches on the requested
 * operation's ordinal to return the initialized flag, a new message, a builder, the default
 * instance, the parser or message info.
 */
package unnamed;

public final class ConfigMessage11 extends GeneratedMessage {
    public static final int FIELD_ONE_NUMBER = 1;
    public static final int FIELD_THREE_NUMBER = 3;
    public static final int FIELD_TWO_NUMBER = 2;
    private static volatile ProtoParser PARSER;
    /**
     * Presence bits are 1 for firstValue, 2 for secondValue and 4 for thirdValue. Setters OR their
     * bit in and never clear it, so after setFirstValue and setThirdValue it holds 5.
     */
    private int bitField;
    private int firstValue;
    private int secondValue;
    private int thirdValue;

    private static final ConfigMessage11 DEFAULT_INSTANCE;

    static {
        ConfigMessage11 instance = new ConfigMessage11();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ConfigMessage11.class, instance);
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) ConfigMessage11.DEFAULT_INSTANCE.newMutableInstance();
    }

    public final void setFirstValue(int value) {
        this.bitField |= 1;
        this.firstValue = value;
    }

    public final void setSecondValue(int value) {
        this.bitField |= 2;
        this.secondValue = value;
    }

    public final void setThirdValue(int value) {
        this.bitField |= 4;
        this.thirdValue = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, GeneratedMessage extension) {
        ProtoParser instance;
        // Ordinal 0 returns 1 as the initialized flag, 2 builds message info, 3 a new empty
        // message, 4 a builder, 5 the default instance and 6 the parser. Ordinal 1 and any other
        // value reach the throw.
        int methodId = method.ordinal();

        if (methodId == 0) {
            return (byte) 1;
        }

        if (methodId != 2) {
            if (methodId == 3) {
                return new ConfigMessage11();
            }

            if (methodId == 4) {
                return new ConfigBuilder(ConfigMessage11.DEFAULT_INSTANCE);
            }

            if (methodId != 5) {
                if (methodId != 6) {
                    throw null;
                }

                // Double-checked locking: the volatile PARSER is read outside the lock and again
                // inside it, so racing threads create only one parser.
                instance = ConfigMessage11.PARSER;
                if (instance == null) {
                    synchronized (ConfigMessage11.class) {
                        instance = ConfigMessage11.PARSER;
                        if (instance == null) {
                            instance = new ProtoParserImpl(ConfigMessage11.DEFAULT_INSTANCE);
                            ConfigMessage11.PARSER = instance;
                        }
                    }
                }

                return instance;
            }

            return ConfigMessage11.DEFAULT_INSTANCE;
        }

        // Message info is built around the default instance together with the bootstrap object
        // array.
        Object[] bootstrapInfo = new Object[]{"", "", "", ""};
        return new RawMessageInfo2(ConfigMessage11.DEFAULT_INSTANCE, "", bootstrapInfo);
    }
}
