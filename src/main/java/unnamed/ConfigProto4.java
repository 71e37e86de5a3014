/*
 * A lite protobuf message with a single default instance, created and registered when the class
 * loads; dispatchMethod answers the runtime's numbered requests from that instance.
 */
package unnamed;

public final class ConfigProto4 extends LiteMessage {
    private static final ConfigProto4 DEFAULT_INSTANCE;
    private int flags;
    private Object payload;
    private int count;
    private int limit;
    private int offset;
    private int state = 0;

    @Override
    public final Object dispatchMethod(int method) {
        // Codes are shifted down by one: code 1 returns the byte 1, 3 the field table, 4 a new
        // empty message, 5 a wrapper over the default, 6 the default itself.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ClassInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", TaggedFactory.validator, "", FlagValidator.INSTANCE, ProtoFlags2.class, ConfigPayloadProto.class, ConfigRuleProto.class, ConfigGroupProto.class, ConfigMatchProto.class});
            case 3:
                return new ConfigProto4();
            case 4:
                return new ProtoWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        // The instance is stored before registration, so the registered default and the one
        // dispatchMethod returns are the same object.
        ConfigProto4 obj = new ConfigProto4();
        DEFAULT_INSTANCE = obj;
        LiteMessage.registerDefaultInstance(ConfigProto4.class, obj);
    }
}
