/*
 * Message with settings, count and extra-byte fields, built around a shared default instance. The
 * static block registers that instance, and newBuilder, parseFrom and dynamicMethod all start from
 * it. The static setters mutate a given message directly, and presenceBits records whether
 * settings was set.
 */
package unnamed;

import java.util.Objects;

public final class SettingsMessage8 extends BaseMessage {
    private static final SettingsMessage8 DEFAULT_INSTANCE;
    public static final int DEFAULT_TAG;
    /**
     * Bit 1 is set by setSettings; no other bit is touched in this class.
     */
    private int presenceBits;
    private int count;
    /**
     * Starts as ByteString3.EMPTY, and setExtraBytes rejects null, so getExtraBytes never returns
     * null.
     */
    private ByteString3 extraBytes = ByteString3.EMPTY;
    private GeneratedSettings settings;

    static {
        SettingsMessage8 message = new SettingsMessage8();
        DEFAULT_INSTANCE = message;
        DEFAULT_TAG = 0;
        registerDefaultInstance(SettingsMessage8.class, message);
    }

    public static void setSettings(SettingsMessage8 message, GeneratedSettings settings) {
        message.settings = settings;
        message.presenceBits |= 1;
    }

    public static void clearCount(SettingsMessage8 message) {
        // Resets only the value, since count has no presence bit to clear.
        message.count = 0;
    }

    public static SettingsMessage8Builder newBuilder() {
        return (SettingsMessage8Builder) DEFAULT_INSTANCE.newMutableInstance();
    }

    public static SettingsMessage8 parseFrom(ByteString3 data, ExtensionRegistryLite2 registry) throws ApiException2 {
        return (SettingsMessage8) parseFromInternal(DEFAULT_INSTANCE, data, registry);
    }

    public static void setExtraBytes(SettingsMessage8 message, ByteData extraBytes) {
        Objects.requireNonNull(extraBytes);
        message.extraBytes = extraBytes;
    }

    // Selects the schema info, a new instance, a builder or the default instance by operation code.
    @Override
    public final Object dynamicMethod(int method) {
        // The code is shifted down by one: method 4 lands on case 3 and returns a fresh instance,
        // while codes 1, 2 and anything above 6 return null.
        switch (method - 1) {
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new SettingsMessage8();
            case 4:
                return new SettingsMessage8Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getCount() {
        return this.count;
    }

    public final GeneratedSettings getSettings() {
        GeneratedSettings settings = this.settings;
        // An unset settings field reads as the GeneratedSettings default instance rather than as
        // null.
        if (settings == null) {
            return GeneratedSettings.getDefaultInstance();
        }
        return settings;
    }

    public final ByteString3 getExtraBytes() {
        return this.extraBytes;
    }
}
