/*
 * Protobuf-lite style message with two booleans, a count and a mode, tracked by a presence
 * bitfield and registered with a shared default instance.
 */
package unnamed;

public final class ProtoFlags2 extends LiteMessage {
    private static final ProtoFlags2 DEFAULT_INSTANCE;
    private int bitField0;
    private int count;
    private boolean enabledA;
    private boolean enabledB;
    private int mode;

    static {
        ProtoFlags2 protoFlags2 = new ProtoFlags2();
        DEFAULT_INSTANCE = protoFlags2;
        LiteMessage.registerDefaultInstance(ProtoFlags2.class, protoFlags2);
    }

    @Override
    public final Object dynamicMethod(int i) {
        String str = "";
        // The argument is one-based: 1 gives the initialized flag, 3 the message info with two
        // verifiers, 4 a new instance, 5 a builder and 6 the default instance; any other value
        // throws.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new ClassInfo(DEFAULT_INSTANCE, str, new Object[]{str, str, IdGenerator2.verifier, str, FlagKind.verifier, str, str});
            case 3:
                return new ProtoFlags2();
            case 4:
                return new ProtoWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
