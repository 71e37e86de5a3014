package unnamed;

public final class DefaultProtoMessage extends ProtoMessageBase {
    private static final DefaultProtoMessage DEFAULT_INSTANCE;

    @Override
    public final Object dispatch(int i) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new ClassInfo(DEFAULT_INSTANCE, "\u0004\u0000", null);
        }
        if (i2 == 3) {
            return new DefaultProtoMessage();
        }
        if (i2 != 4) {
            if (i2 == 5) {
                return DEFAULT_INSTANCE;
            }
            throw null;
        }
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    static {
        DefaultProtoMessage dp = new DefaultProtoMessage();
        DEFAULT_INSTANCE = dp;
        ProtoMessageBase.registerDefault(DefaultProtoMessage.class, dp);
    }
}
