/*
 * A protobuf-lite style message with a string label, a byte payload and an int kind code. It is
 * backed by one shared default instance, registered in the static block. dynamicMethod answers the
 * base class's requests for schema info, new instances, builders and the default instance.
 * parseFrom, newBuilder and getDefaultInstance all start from that default, while the static
 * setters change a given message in place.
 */
package unnamed;

import java.util.Objects;

public final class LabeledMessage extends MessageLiteBase {
    private static final LabeledMessage DEFAULT_INSTANCE;

    // Field names are resolved reflectively by the message schema.
    private String zzd = "";
    /**
     * Starts as ByteString3.EMPTY, so getPayload is non-null on a fresh message.
     */
    private ByteString3 zze = ByteString3.EMPTY;
    private int zzf;

    static {
        LabeledMessage defaultInstance = new LabeledMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageLiteBase.registerDefaultInstance(LabeledMessage.class, defaultInstance);
    }

    public final int getKind() {
        // The stored code is mapped through CoroutineFlow.toKind, and a result of 0 is turned into
        // 1, so this method never returns 0.
        int kind = CoroutineFlow.toKind(this.zzf);
        return kind == 0 ? 1 : kind;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request number is shifted down by one before dispatch. So 3 yields schema info, 4 a
        // new message, 5 a builder and 6 the default instance; any other number yields null.
        switch (i - 1) {
            case 2:
                Object[] objects = {"", "", ""};

                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LabeledMessage();
            case 4:
                return new LabeledMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static LabeledMessage parseFrom(byte[] bArr, ExtensionRegistryLite2 registry) throws ApiException2 {
        // Parsing is delegated to the base class with the default instance as the prototype;
        // failures surface as ApiException2.
        return (LabeledMessage) MessageLiteBase.parseFrom(DEFAULT_INSTANCE, bArr, registry);
    }

    public static void setLabel(LabeledMessage message, String str) {
        // A null label throws here, before the field changes.
        Objects.requireNonNull(str);
        message.zzd = str;
    }

    public final ByteString3 getPayload() {
        return zze;
    }

    public final String getLabel() {
        return zzd;
    }

    public static void setPayload(LabeledMessage message, ByteString3 payload) {
        // A null payload throws here, before the field changes.
        Objects.requireNonNull(payload);
        message.zze = payload;
    }

    public static void setKindCode(LabeledMessage message, int i) {
        // Stores the given code minus 2; for example, 4 is stored as 2.
        message.zzf = i - 2;
    }

    public static LabeledMessageBuilder newBuilder() {
        return (LabeledMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LabeledMessageBuilder newBuilder(LabeledMessage message) {
        // Copies the given message's fields into a fresh builder made from the default instance,
        // then returns it as a LabeledMessageBuilder.
        ArchiveException builder = DEFAULT_INSTANCE.createBuilder();
        builder.mergeFrom(message);
        return (LabeledMessageBuilder) builder;

    }

    public static LabeledMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
