/*
 * Message type with key, value and scope string fields, whose default instance is registered with
 * ExgSource when the class loads.
 */
package unnamed;

public final class StringConfigMessage extends ExgSource {
    private static final StringConfigMessage DEFAULT_INSTANCE = new StringConfigMessage();
    private int bitField0_;
    private ByteSequence unknownFields = ByteSequence.EMPTY;
    private String key_ = "";
    private String value_ = "";
    private String scope_ = "";

    static {
        ExgSource.registerDefaultInstance(StringConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.ExgSource
    public final Object dynamicMethod(int methodToInvoke) {
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            return new ClassInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", FieldValueVerifier.INSTANCE});
        } else if (i == 3) {
            return new StringConfigMessage();
        } else {
            if (i == 4) {
                return new ProtoWrapper(DEFAULT_INSTANCE);
            }
            if (i == 5) {
                return DEFAULT_INSTANCE;
            }
            throw null;
        }
    }
}
