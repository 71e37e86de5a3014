/*
 * Lite protobuf message with a single int field and a presence bit. Its default instance is
 * registered when the class loads. dynamicMethod answers the runtime's requests by number:
 * initialization status, schema info, a new instance, a builder or the shared default instance.
 */
package unnamed;

public final class ConfigProto extends LiteMessageBase {
    private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();
    private int bitField;
    private int value;

    @Override
    public final Object dynamicMethod(int n) {
        // The request number is shifted down by one, so request 1 returns the byte 1, and 3
        // through 6 return schema, instance, builder and default. Request 2 and unknown numbers
        // throw NullPointerException.
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new SchemaInfo(ConfigProto.DEFAULT_INSTANCE, "", new Object[] { "", "", ValueVerifiers.DEFAULT });
            }
            case 3: {
                return new ConfigProto();
            }
            case 4: {
                return new ConfigProtoBuilder(ConfigProto.DEFAULT_INSTANCE);
            }
            case 5: {
                return ConfigProto.DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }

    public static ConfigProtoBuilder newBuilder() {
        return (ConfigProtoBuilder)ConfigProto.DEFAULT_INSTANCE.createBuilder();
    }

    static {
        LiteMessageBase.registerDefaultInstance(ConfigProto.class, ConfigProto.DEFAULT_INSTANCE);
    }

    public static void setValue(ConfigProto proto, int value) {
        // Stores one less than the argument, so passing 3 keeps 2. Bit 0 of bitField is then set
        // to mark the field as present.
        proto.value = value - 1;
        proto.bitField |= 0x1;
    }
}
