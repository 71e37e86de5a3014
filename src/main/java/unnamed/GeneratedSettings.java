/*
 * A message class that keeps a settings object, a data string and a sequence number. Static
 * setters change a given instance in place, and setSettings also marks bit 0 of bitField0. A
 * shared default instance is built and registered in the static initializer. newBuilder, parseFrom
 * and dynamicMethod all start from that instance.
 */
package unnamed;

import java.util.Objects;

public final class GeneratedSettings extends MessageBase {
    /**
     * Starts as ByteString3.EMPTY, and setData rejects null, so getData never returns null.
     */
    private ByteString3 data = ByteString3.EMPTY;
    private int sequence;
    private int bitField0;
    private nrc settings;

    public static void setSettings(GeneratedSettings instance, nrc params) {
        instance.settings = params;
        // Bit 0 of bitField0 records that settings was set explicitly.
        instance.bitField0 |= 1;
    }

    public static void setData(GeneratedSettings instance, ByteData byteData) {
        Objects.requireNonNull(byteData);
        instance.data = byteData;
    }

    public static void clearSequence(GeneratedSettings instance) {
        instance.sequence = 0;
    }

    private static final GeneratedSettings DEFAULT_INSTANCE;

    public static GeneratedSettingsBuilder newBuilder() {
        return (GeneratedSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The switch is shifted by one: method 3 yields the message info, 4 a new empty instance,
        // 5 a builder, 6 the default instance, and any other value null.
        switch (method - 1) {
            case 2:
                return new wcd(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new GeneratedSettings();
            case 4:
                return new GeneratedSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getSequence() {
        return this.sequence;
    }

    static {
        NOT_SET = 0;
        // The default instance must exist before newBuilder, parseFrom or getDefaultInstance use
        // it.
        GeneratedSettings defaultInstance = new GeneratedSettings();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.registerDefaultInstance(GeneratedSettings.class, defaultInstance);
    }

    public static GeneratedSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GeneratedSettings parseFrom(ByteString3 byteString3, ExtensionRegistryLite2 extensionRegistryLite2) throws ApiException2 {
        return (GeneratedSettings) MessageBase.parseMessage(DEFAULT_INSTANCE, byteString3, extensionRegistryLite2);
    }

    public final nrc getSettings() {
        nrc params = this.settings;
        // An unset settings reads as nrc.y() rather than null.
        return params == null ? nrc.y() : params;
    }

    public final ByteString3 getData() {
        return this.data;
    }

    public static final int NOT_SET;
}
