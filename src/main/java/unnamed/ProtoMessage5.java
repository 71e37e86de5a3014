/*
 * A protobuf-lite message type holding one list field, whose shared default instance is registered
 * when the class loads.
 */
package unnamed;

public final class ProtoMessage5 extends ProtoLiteMessage {
    private static final ProtoMessage5 DEFAULT_INSTANCE = new ProtoMessage5();
    private ProtoList zzd = ProtoListImpl.EMPTY;

    static {
        ProtoLiteMessage.registerDefaultInstance(ProtoMessage5.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(final int n) {
        // Works on n - 1: n of 1 gives the byte 1, 3 the schema info, 4 a new empty message, 5 a
        // builder and 6 the default instance. An n of 2 or any other value ends in throw null,
        // which raises NullPointerException.
        final int index = n - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            throw null;
                        }
                        return ProtoMessage5.DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(ProtoMessage5.DEFAULT_INSTANCE);
                }
                return new ProtoMessage5();
            }
            final Object[] objects = { "", ProtoFieldRefs.elementRef };
            return new MessageSchemaInfo(ProtoMessage5.DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
}
