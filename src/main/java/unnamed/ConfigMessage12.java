/*
 * Holds a message of scalar, string, nested-message and repeated fields, in the style of a
 * protobuf-lite generated class. One default instance is registered with the base class when the
 * class loads, and newBuilder creates builders through it. Singular message getters return the
 * nested type's default instance when the field is null, and field presence is kept as bits in
 * bitField. Repeated fields start out sharing the EMPTY lists, and the setters replace any list
 * not marked mutable with a mutable copy before writing.
 */
package unnamed;

import java.util.List;

public final class ConfigMessage12 extends GeneratedMessage2 {

    /**
     * Shared default instance: it is returned by getDefaultInstance, builders are created through
     * it, and it is passed into the message info.
     */
    private static final ConfigMessage12 DEFAULT_INSTANCE = new ConfigMessage12();
    /**
     * Presence bits as read by the has* methods: 1 is label, 2 is count, 128 is deviceInfo and 512
     * is sdkInfo.
     */
    private int bitField;
    private long timestamp;
    private int count;
    private boolean enabled;
    private ProtoMessage12 deviceInfo;
    private SessionMessage session;
    private SdkInfoMessage sdkInfo;
    private SettingsMessage settings;
    private MetadataMessage metadata;
    private String label = "";
    private ProtoList items;
    private ProtoList entries;
    private ProtoList tags;
    private String title;
    private ProtoList buckets;
    private ProtoList extras;
    private String source;
    private String origin;
    private ProtoIntList extensions;

    static {
        // Runs in the static initializer, so registration happens at class load, before
        // newBuilder, getDefaultInstance or dynamicMethod can run.
        GeneratedMessage2.registerDefaultInstance(ConfigMessage12.class, DEFAULT_INSTANCE);
    }

    public final ProtoMessage12 getDeviceInfo() {
        ProtoMessage12 l = this.deviceInfo;
        // A null field means unset, so callers get the default instance and never null.
        return l == null ? ProtoMessage12.getDefaultInstance() : l;
    }

    public ConfigMessage12() {
        // Every repeated field starts as this one shared list object, while title, source and
        // origin start as empty strings, like label.
        ProtoArrayList emptyList = ProtoArrayList.EMPTY;
        items = emptyList;
        entries = emptyList;
        tags = emptyList;
        title = "";
        buckets = emptyList;
        extras = emptyList;
        source = "";
        origin = "";
        extensions = ProtoIntArrayList.EMPTY;
    }

    public final void clearBuckets() {
        // The field is pointed at the shared empty list instead of being cleared in place, so a
        // list returned earlier by getBucketsList keeps its elements.
        this.buckets = ProtoArrayList.EMPTY;
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    public final EntryMessage getEntry(int index) {
        return (EntryMessage) this.entries.get(index);
    }

    public final void setEntry(int index, EntryMessage entry) {
        ProtoList list = this.entries;
        // Copy-on-write: a list not marked mutable is replaced by a mutable copy with twice its
        // size as capacity, e.g. 3 elements give capacity 6, and an empty list gives capacity 0.
        if (!((AbstractProtoList) list).isMutable) {
            this.entries = list.mutableCopyWithCapacity(list.size() << 1);
        }

        this.entries.set(index, entry);
    }

    /**
     * Returns the field itself, not a copy, so a reference taken now stops tracking the field once
     * a setter or clear replaces the list.
     */
    public final List getTagsList() {
        return this.tags;
    }

    public final List getBucketsList() {
        return this.buckets;
    }

    public final int getBucketsCount() {
        return this.buckets.size();
    }

    public final ProtoList getExtras() {
        return this.extras;
    }

    public final String getSource() {
        return this.source;
    }

    public final boolean hasDeviceInfo() {
        return (this.bitField & 128) != 0;
    }

    public final boolean hasSdkInfo() {
        return (this.bitField & 512) != 0;
    }

    public final SdkInfoMessage getSdkInfo() {
        SdkInfoMessage q = this.sdkInfo;
        return q == null ? SdkInfoMessage.getDefaultInstance() : q;
    }

    public final ProtoIntList getExtensions() {
        return this.extensions;
    }

    public static ConfigMessage12Builder newBuilder() {
        return (ConfigMessage12Builder) ConfigMessage12.DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage12 getDefaultInstance() {
        return ConfigMessage12.DEFAULT_INSTANCE;
    }

    public final void setItem(int index, ItemMessage item) {
        ProtoList list = this.items;
        if (!((AbstractProtoList) list).isMutable) {
            this.items = list.mutableCopyWithCapacity(list.size() << 1);
        }

        this.items.set(index, item);
    }

    public final void clearTags() {
        // Same replace-instead-of-clear approach as clearBuckets.
        this.tags = ProtoArrayList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int index) {
        // The index is shifted down by one: 3 gives the message info, 4 a new instance, 5 a
        // builder, 6 the default instance, 7 a parser, and any other index gives null.
        switch (index - 1) {
        case 2:
            // Field descriptor table: the Class entries give the message types of repeated fields,
            // and ItemMessage and EntryMessage match the casts in getItem and getEntry.
            Object[] objArr = new Object[]{"", "", "", "", "", ItemMessage.class, "", EntryMessage.class, "", TagMessage.class, "", "", "", BucketMessage.class, "", ExtraMessage.class, "", "", "", "", "", "", "", ""};
            return new MessageInfo(ConfigMessage12.DEFAULT_INSTANCE, "", objArr);
        case 3:
            return new ConfigMessage12();
        case 4:
            return new ConfigMessage12Builder(DEFAULT_INSTANCE);
        case 5:
            return ConfigMessage12.DEFAULT_INSTANCE;
        case 6:
            return GeneratedMessage2.newParser(ConfigMessage12.class);
        default:
            return null;
        }
    }

    public final boolean hasLabel() {
        return (bitField & 1) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasCount() {
        return (this.bitField & 2) != 0;
    }

    public final String getLabel() {
        return this.label;
    }

    public final ProtoList getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final ItemMessage getItem(int index) {
        return (ItemMessage) this.items.get(index);
    }
}
