/*
 * Message type whose one shared default instance is created and registered with ExgBase when the
 * class loads. dynamicMethod answers numbered requests with the default instance, a fresh
 * instance, a builder wrapper or a ClassInfo built from the listed message classes. The static
 * setters write fields directly: setPayload stores a ConfigPayload together with a case tag, and
 * setTimestamp sets a presence bit.
 */
package unnamed;

public final class ConfigMessage8 extends ExgBase {
    private static final ConfigMessage8 DEFAULT_INSTANCE;
    private int caseTag = 0;
    private Object payload;
    private int flags;
    private int presenceBits;
    private long timestamp;

    static {
        final ConfigMessage8 defaultInstance = new ConfigMessage8();
        DEFAULT_INSTANCE = defaultInstance;
        ExgBase.registerDefaultInstance(ConfigMessage8.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(final int i) {
        // The code is shifted down by one: i = 3 gives the ClassInfo, i = 4 a new instance, i = 5
        // a wrapper, i = 6 the default instance, and i = 2 falls to default.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ClassInfo(DEFAULT_INSTANCE, "", new Object[]{"",
                        "", "", ConfigOptionMessage.class, "", ProtoConfig3.class, ConfigValueMessage.class,
                        ConfigDataMessage.class, ConfigStateMessage.class,
                        CredentialMessage.class,
                        ConfigRecordMessage.class, ConfigDetailMessage.class, ConfigItemMessage.class,
                        ProtoSettings2.class, ConfigInfoMessage.class, ConfigParamsMessage.class,
                        GeneratedProtoMessage.class, ConfigSpecMessage.class, "", ProtoMessage13.class,
                        ConfigPropsMessage.class, ProtoRequestMessage2.class, ConfigBodyMessage.class,
                        ConfigProto4.class, ConfigContentMessage.class,
                        ConfigArgsMessage.class, ConfigExtraMessage.class, ConfigPayload.class});
            case 3:
                return new ConfigMessage8();
            case 4:
                return new DefaultWwgWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // throw null raises a NullPointerException for every unsupported request code.
                throw null;
        }
    }

    public static DefaultWwgWrapper newBuilder() {
        return (DefaultWwgWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setPayload(final ConfigMessage8 message, final ConfigPayload value) {
        message.payload = value;
        // caseTag 38 records that payload holds a ConfigPayload, so code that reads payload must
        // check this tag before casting.
        message.caseTag = 38;
    }

    public static void setTimestamp(final ConfigMessage8 message, final long value) {
        // Bit 0 of presenceBits marks timestamp as set, so an explicit 0 can be told apart from an
        // unset value.
        message.presenceBits |= 1;
        message.timestamp = value;
    }
}
