/*
 * Defines a message holding an int value and an optional nested config entry, organized around one
 * shared default instance that is registered at class load. The static helpers create builders
 * from that default and parse byte strings against it. setConfig stores an entry and marks it
 * present, and handleMethod answers numbered requests for instances, builders and message info.
 */
package unnamed;

public final class AdConfigMessage extends LiteMessageBase
{
    public static final int FIELD_NUMBER;
    private static final AdConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private int value;
    private AdConfigEntry config;
    
    public static AdConfigBuilder builder() {
        return (AdConfigBuilder)AdConfigMessage.DEFAULT_INSTANCE.newBuilder();
    }
    
    public static AdConfigMessage parseFrom(final ByteString3 byteString3, final ExtensionRegistryLite2 extensionRegistryLite2) throws MessageParseException {
        return (AdConfigMessage)LiteMessageBase.parseMessage(AdConfigMessage.DEFAULT_INSTANCE, byteString3, extensionRegistryLite2);
    }
    
    public static void setConfig(final AdConfigMessage adConfigMessage, final AdConfigEntry config) {
        adConfigMessage.config = config;
        // Bit 0 of bitField records that config was set; the OR leaves any other bits unchanged.
        adConfigMessage.bitField |= 0x1;
    }
    
    @Override
    public final Object handleMethod(final int n) {
        // Codes are shifted down by one: code 3 gives message info, 4 a fresh instance, 5 a
        // builder and 6 the shared default, while any other code gives null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 4: {
                return new AdConfigBuilder(AdConfigMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return AdConfigMessage.DEFAULT_INSTANCE;
            }
            case 3: {
                return new AdConfigMessage();
            }
            case 2: {
                return new RawMessageInfo(AdConfigMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
        }
    }
    
    public final int getValue() {
        return this.value;
    }
    
    public final AdConfigEntry getConfig() {
        final AdConfigEntry config = this.config;
        // An unset entry reads as the entry type's default instance, so callers never receive null
        // here.
        if (config == null) {
            return AdConfigEntry.getDefaultInstance();
        }
        return config;
    }
    
    static {
        FIELD_NUMBER = 0;
        LiteMessageBase.registerDefaultInstance(AdConfigMessage.class, DEFAULT_INSTANCE = new AdConfigMessage());
    }
}
