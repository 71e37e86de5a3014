/*
 * A message type with one optional compression-parameters field, read by getConfig and written by
 * setConfig. Its shared default instance is registered with MessageSource at class load, and both
 * parseFrom and newBuilder work from that instance.
 */
package unnamed;

public final class ConfigMessage13 extends MessageSource {
    private static final ConfigMessage13 DEFAULT_INSTANCE = new ConfigMessage13();
    private int zzd;
    private CompressionParams zze;

    static {
        MessageSource.registerDefaultInstance(ConfigMessage13.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage13 parseFrom(ByteString3 data, ExtensionRegistryLite2 extensionRegistry) throws ApiException2 {
        return (ConfigMessage13)MessageSource.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Never returns null: when no config has been set, it returns the shared default
     * CompressionParams.
     */
    public final CompressionParams getConfig() {
        CompressionParams compressionParams = this.zze;
        if (compressionParams == null) {
            compressionParams = CompressionParams.getDefaultInstance();
        }

        return compressionParams;
    }

    @Override
    public final Object dispatchMethod(int op) {
        // The switch is on op - 1, so op 3 gives the wcd descriptor, op 4 a fresh empty message,
        // op 5 a builder, op 6 the default instance, and any other op gives null.
        switch (op - 1) {
            case 2:
                return new wcd(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ConfigMessage13();
            case 4:
                return new ProtoBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoBuilder2 newBuilder() {
        return (ProtoBuilder2)DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Stores the config and sets bit 0 of zzd to mark the field as present; other bits of zzd are
     * left unchanged.
     */
    public static void setConfig(ConfigMessage13 message, CompressionParams config) {
        message.zze = config;
        message.zzd |= 1;
    }
}
