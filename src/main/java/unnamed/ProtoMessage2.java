/*
 * Protobuf-lite style message with an int value and an optional ProtoInfo field. It registers a
 * shared default instance used for building, parsing and reflection.
 */
package unnamed;

public final class ProtoMessage2 extends ProtoMessageBase {
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
    private int zzd;
    private int zze;
    private ProtoInfo zzf;

    static {
        // Registration runs when the class loads, so the default instance is registered before
        // newBuilder or parseFrom can use it.
        ProtoMessageBase.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage2Builder newBuilder() {
        return (ProtoMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessage2 parseFrom(ByteString3 byteString3, ExtensionRegistryLite2 extensionRegistryLite2) throws ApiException2 {
        return (ProtoMessage2) ProtoMessageBase.parseMessage(DEFAULT_INSTANCE, byteString3, extensionRegistryLite2);
    }

    public static void setInfo(ProtoMessage2 message, ProtoInfo info) {
        message.zzf = info;
        // Setting info also sets bit 1 of zzd, which records that the field is present.
        message.zzd |= 1;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument is shifted by one: 3 returns the message info, 4 a new empty message, 5 a
        // builder, and 6 the shared default. Any other value returns null.
        switch (i - 1) {
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final ProtoInfo getInfo() {
        ProtoInfo info = this.zzf;
        // An unset field reads as ProtoInfo's default instance, never as null.
        return info == null ? ProtoInfo.getDefaultInstance() : info;
    }

    public final int getValue() {
        return this.zze;
    }
}
