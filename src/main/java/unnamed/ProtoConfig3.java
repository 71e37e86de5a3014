/*
 * Lite protobuf-style message holding a bit field, a ProtoRecord, an OptionSet and a version name.
 * A single default instance is registered on class load, and dynamicMethod answers the runtime's
 * requests by numeric id.
 */
package unnamed;

public final class ProtoConfig3 extends LiteMessage {
    private static final ProtoConfig3 defaultInstance = new ProtoConfig3();
    private int bitField;
    private ProtoRecord config;
    private OptionSet options;
    private String versionName = "";

    static {
        LiteMessage.registerDefault(ProtoConfig3.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodId) {
        // Ids are shifted down by one. Id 4 lands in case 3 and returns a fresh instance, and id 6
        // returns the shared default.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                return new ClassInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoConfig3();
            case 4:
                return new ProtoWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                // throw null raises NullPointerException for any id not listed above, including 2.
                throw null;
        }
    }
}
