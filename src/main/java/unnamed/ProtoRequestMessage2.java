/*
 * Protobuf-lite style message holding a count and a nested config payload. Its default instance is
 * registered at class load, and dispatch answers the generic message runtime by method id.
 */
package unnamed;

public final class ProtoRequestMessage2 extends ProtoMessageBase {
    private static final ProtoRequestMessage2 DEFAULT_INSTANCE = new ProtoRequestMessage2();
    private int bitField0;
    private int count;
    private ConfigMessage3 payload;

    static {
        ProtoMessageBase.register(ProtoRequestMessage2.class, ProtoRequestMessage2.DEFAULT_INSTANCE);
    }

    @Override  // unnamed.ProtoMessageBase
    public final Object dispatch(int methodId) {
        // Ids are shifted down by one, so id 1 returns the initialized flag 1, id 3 schema info,
        // id 4 a new instance, id 5 a builder over the default and id 6 the default itself. Id 2
        // and any other id reach throw null, which raises a NullPointerException.
        switch(methodId - 1) {
            case 0: {
                return ((byte)1);
            }
            case 2: {
                return new ProtoMessageInfo(ProtoRequestMessage2.DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoVerifiers.FIELD_VERIFIER, ""});
            }
            case 3: {
                return new ProtoRequestMessage2();
            }
            case 4: {
                return new MessageBuilderBase(ProtoRequestMessage2.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoRequestMessage2.DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
