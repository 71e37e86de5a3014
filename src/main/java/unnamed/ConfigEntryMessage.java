/*
 * Message type built on StateStore with an int presence word zzd, two more ints and four strings.
 * Each static helper sets one field and ORs that field's bit into zzd. dynamicMethod answers the
 * base class's numbered requests with the default instance, a fresh message, a builder or schema
 * info.
 */
package unnamed;

public final class ConfigEntryMessage extends StateStore {
    private static final ConfigEntryMessage DEFAULT_INSTANCE;
    // Field names are resolved by name through the message schema
    private int zzd;
    private int zze;
    private int zzf;
    private String zzg = "";
    private String zzh = "";
    private String zzi = "";
    private String zzj = "";

    static {
        // The default instance is registered with StateStore during class initialization, before
        // newBuilder or dynamicMethod can use it.
        ConfigEntryMessage message = new ConfigEntryMessage();
        DEFAULT_INSTANCE = message;
        StateStore.registerDefaultInstance(ConfigEntryMessage.class, message);
    }

    public static void clearSecondText(ConfigEntryMessage message) {
        // Clearing still sets bit 8, so the field reads as present but holds an empty value.
        message.zzd |= 8;
        message.zzh = "";
    }

    public static void setFirstNumberTo24(ConfigEntryMessage message) {
        message.zzd |= 1;
        message.zze = 24;
    }

    public static void setFirstText(ConfigEntryMessage message, String text) {
        message.zzd |= 4;
        message.zzg = text;
    }

    public static void setThirdText(ConfigEntryMessage message, String text) {
        // getClass throws NullPointerException on null, so a null text is rejected before bit 0x10
        // is set.
        text.getClass();
        message.zzd |= 0x10;
        message.zzi = text;
    }

    public static void setFourthText(ConfigEntryMessage message, String text) {
        text.getClass();
        message.zzd |= 0x20;
        message.zzj = text;
    }

    public static ConfigEntryBuilder newBuilder() {
        return (ConfigEntryBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // unnamed.StateStore
    public final Object dynamicMethod(int method) {
        byte b = 1;
        // Requests are 1-based: 1 returns the byte 1, 3 the schema info, 4 a new message, 5 a
        // builder and 6 the default instance. 2 and any other value throw NullPointerException.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(b);
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = new Object[7];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                objects[4] = "";
                objects[5] = "";
                objects[6] = "";
                ConfigEntryMessage message = DEFAULT_INSTANCE;
                return new MessageInfoData(message, "", objects);
            case 3:
                return new ConfigEntryMessage();
            case 4:
                return new ConfigEntryBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
