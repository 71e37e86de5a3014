/*
 * Message type with a single optional string field, packageName, and a presence bit. A static
 * default instance is created and registered at class load. newBuilder() and dynamicMethod()
 * derive builders, new instances, the layout and the parser from that default instance.
 */
package unnamed;

public final class PackageInfoMessage extends GeneratedMessage {
    private static volatile ProtoParser parser;

    private static final PackageInfoMessage defaultInstance;

    /**
     * Bit 1 records that packageName has been set explicitly.
     */
    private int bitField0;

    private String packageName = "";

    static {
        PackageInfoMessage instance = new PackageInfoMessage();
        defaultInstance = instance;
        GeneratedMessage.registerDefaultInstance(PackageInfoMessage.class, instance);
    }

    public static RawMessageInfo2 newBuilder() {
        return (RawMessageInfo2) defaultInstance.createBuilder();
    }

    /**
     * Sets the presence bit first, so an empty string still counts as set.
     */
    public final void setPackageName(String packageName) {
        bitField0 |= 1;
        this.packageName = packageName;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, GeneratedMessage other) {
        // Dispatches on the ordinal. 0 returns 1, 2 the layout, 3 a new instance, 4 a builder, 5
        // the default instance and 6 the parser. Any other ordinal, including 1, reaches throw
        // null, which raises a NullPointerException.
        int ordinal = method.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                throw null;
                            }
                            // Lazily creates the parser with double-checked locking. The volatile
                            // field and the class lock ensure that only one parser is created and
                            // published.
                            ProtoParser currentParser = PackageInfoMessage.parser;
                            if (currentParser == null) {
                                ProtoParser createdParser;
                                synchronized (PackageInfoMessage.class) {
                                    createdParser = PackageInfoMessage.parser;
                                    if (createdParser == null) {
                                        createdParser = new ProtoParserImpl(PackageInfoMessage.defaultInstance);
                                        PackageInfoMessage.parser = createdParser;
                                    }
                                }
                                return createdParser;
                            }
                            return currentParser;
                        }
                        return PackageInfoMessage.defaultInstance;
                    }
                    return new RawMessageInfo2(PackageInfoMessage.defaultInstance);
                }
                return new PackageInfoMessage();
            }
            Object[] arrayOfObject = {"", ""};
            PackageInfoMessage defaultInstance1 = PackageInfoMessage.defaultInstance;
            return new MessageLayout(defaultInstance1, "", arrayOfObject);
        }
        return (byte) 1;
    }
}
