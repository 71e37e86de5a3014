/*
 * Generated-style message class for configuration fields. A bit field tracks whether the timestamp
 * is present, and absent nested messages read back as their default instances. A static default
 * instance is built and registered when the class loads; it backs the builder, parser and metadata
 * that dynamicMethod returns. parseFrom runs a partial parse over the stream and an initialization
 * check before casting the result back.
 */
package unnamed;

import java.io.FileInputStream;
import java.util.List;

public final class ConfigProto2 extends GeneratedMessage2 {
    /**
     * Presence bits: setTimestamp sets 8 and hasTimestamp reads it; hasSettings reads 16.
     */
    private int bitField0 = 0;
    private static final ValueConverter mapDefault;
    private static final ConfigProto2 defaultInstance;
    private ByteSequence payload;
    private boolean flagged;
    private String name;
    private long timestamp;
    private ProtoList items;
    private ProtoList mutableItems;
    private SettingsProto settings;
    private boolean enabled;
    private boolean verified;
    private ProfileProto profile;
    private boolean active;
    private IntProtoList extensions;

    static {
        mapDefault = new TaggedConverter((byte) 24);
        defaultInstance = new ConfigProto2();
        // Registration needs the finished default instance, so it comes after that instance is
        // constructed.
        GeneratedMessage2.registerDefaultInstance(ConfigProto2.class, ConfigProto2.defaultInstance);
    }

    public ConfigProto2() {
        this.payload = ByteSequence.EMPTY;
        this.name = "";
        this.items = ObjectProtoList.EMPTY;
        // Both list fields start as the same empty list object, so getItemList and getItems return
        // one object until either field is replaced.
        this.mutableItems = this.items;
        this.extensions = IntProtoArrayList.EMPTY;
    }

    public final ConvertedListView getMapFields() {
        // Builds a new view on each call, over the extensions list and the shared mapDefault
        // converter.
        return new ConvertedListView(this.extensions, ConfigProto2.mapDefault);
    }

    public static ConfigProto2 getDefaultInstance() {
        return ConfigProto2.defaultInstance;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0 & 8) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.bitField0 |= 8;
        this.timestamp = timestamp;
    }

    public final boolean hasSettings() {
        // Reads only the bit; getSettings still falls back to the default instance when the field
        // is null.
        return (this.bitField0 & 16) != 0;
    }

    public final SettingsProto getSettings() {
        SettingsProto settings = this.settings;
        // A null field is reported as the nested type's default instance.
        return settings == null ? SettingsProto.getDefaultInstance() : settings;
    }

    public final boolean isVerified() {
        return this.verified;
    }

    public final ProfileProto getProfile() {
        ProfileProto profile = this.profile;
        return profile == null ? ProfileProto.getDefaultInstance() : profile;
    }

    public final ByteSequence getPayload() {
        return this.payload;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isFlagged() {
        return this.flagged;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final List getItemList() {
        return this.mutableItems;
    }

    public final ProtoList getItems() {
        return this.items;
    }

    // The argument is the requested operation's ordinal plus one.
    @Override
    public final Object dynamicMethod(int i) {
        // Example: dynamicMethod(4) reaches case 3 and returns a fresh empty ConfigProto2.
        // Arguments outside 3 to 7 return null.
        switch (i - 1) {
            case 2: {
                Object[] objects = {"", "", "", "", "", "", "", "", EnumCodes.verifier(), "", "", "", "",
                        ""};
                return new RawInfo(ConfigProto2.defaultInstance, "", objects);
            }
            case 3: {
                return new ConfigProto2();
            }
            case 4: {
                return new WrappedCodec(ConfigProto2.defaultInstance);
            }
            case 5: {
                return ConfigProto2.defaultInstance;
            }
            case 6: {
                return GeneratedMessage2.parserFor(ConfigProto2.class);
            }
            default: {
                return null;
            }
        }
    }

    public static WrappedCodec newBuilder() {
        // The default instance's builder is cast to WrappedCodec, the same type that case 4 of
        // dynamicMethod constructs.
        return (WrappedCodec) ConfigProto2.defaultInstance.createBuilder();
    }

    public static ConfigProto2 parseFrom(FileInputStream stream, ExtensionLookup extensionLookup) throws ProtoParseException {
        GeneratedMessage2 message = GeneratedMessage2.parsePartial(ConfigProto2.defaultInstance, CodedReader.fromStream(stream), extensionLookup);
        // The parsed message goes through checkInitialized before it is cast and returned.
        GeneratedMessage2.checkInitialized(message);
        return (ConfigProto2) message;
    }
}
