/*
 * A protobuf-lite message with an optional metadata submessage, a version and a byte-string extra.
 * Static setters write fields directly, with metadata presence tracked in bit 0 of bitField0. The
 * default instance is created and registered at class load, and builders, parsing and
 * dynamicMethod all start from it. dynamicMethod maps method codes 3 to 6 to the schema info, a
 * new instance, a new builder and the default instance; any other code returns null.
 */
package unnamed;

import java.util.Objects;

public final class ProtoMessage14 extends LiteMessageBase {
    private static final ProtoMessage14 DEFAULT_INSTANCE;
    private int bitField0;
    private MetadataMessage metadata;
    private int version;
    /**
     * Starts as the empty byte string, so it is never null before setExtra.
     */
    private ByteString3 extra = ByteString3.EMPTY;

    public static void setMetadata(ProtoMessage14 protoMessage14, MetadataMessage metadata) {
        protoMessage14.metadata = metadata;
        // Sets the presence bit so the metadata counts as set even when it equals the default.
        protoMessage14.bitField0 |= 1;

    }
    public static ProtoMessage14Builder newBuilder() {
        return (ProtoMessage14Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The code is shifted by one, so i = 3 hits case 2 and returns the schema info, and i = 6
        // hits case 5 and returns the default instance.
        switch (i - 1) {
            case 2:
                Object[] objArr = { "", "", "", "" };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoMessage14();
            case 4:
                return new ProtoMessage14Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setExtra(ProtoMessage14 protoMessage, ByteData byteData) {
        // Rejects null with NullPointerException before anything is assigned; unlike metadata, no
        // presence bit is set.
        Objects.requireNonNull(byteData);
        protoMessage.extra = byteData;
    }

    public static ProtoMessage14 parseFrom(ByteString3 byteString, ExtensionRegistryLite2 extensionRegistryLite2) throws ApiException2 {
        // Parsing starts from the default instance, and parsePartial is handed the extension
        // registry.
        return (ProtoMessage14) LiteMessageBase.parsePartial(DEFAULT_INSTANCE, byteString, extensionRegistryLite2);
    }
    static {
        ProtoMessage14 protoMessage14 = new ProtoMessage14();
        DEFAULT_INSTANCE = protoMessage14;
        LiteMessageBase.registerDefaultInstance(ProtoMessage14.class, protoMessage14);
    }

    public final int getVersion() {
        return this.version;
    }

    public final MetadataMessage getMetadata() {
        MetadataMessage metadata = this.metadata;
        // An unset metadata reads as the default MetadataMessage, so callers never get null.
        return metadata == null ? MetadataMessage.getDefaultInstance() : metadata;
    }

    public final ByteString3 getExtraValue() {
        return this.extra;
    }
}
