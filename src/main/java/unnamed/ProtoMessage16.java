/*
 * Defines a lite message with config and metadata fields, registers a static default instance at
 * class load, and answers the runtime's per-operation requests through dispatchMethod.
 */
package unnamed;

public final class ProtoMessage16 extends LiteMessage {
    private static final ProtoMessage16 DEFAULT_INSTANCE;
    private int bitField;
    private ConfigProto config;
    private MetadataProto metadata;

    public ProtoMessage16() {
    }

    @Override
    public final Object dispatchMethod(int method) {
        // method is shifted down by one: 1 returns byte 1, 3 the message info table, 4 a new
        // instance, 5 a ProtoWrapper of the default, 6 the default itself, and 2 or any other
        // value reaches throw null, which raises NullPointerException.
        switch(method - 1) {
            case 0:
                return (byte)1;
            case 2: {
                Object[] objects = new Object[]{"", "", ""};
                return new MessageInfoTable(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ProtoMessage16();
            case 4:
                return new ProtoWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        DEFAULT_INSTANCE = new ProtoMessage16();
        LiteMessage.registerDefaultInstance(ProtoMessage16.class, DEFAULT_INSTANCE);
    }
}
