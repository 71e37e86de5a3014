package unnamed;

public final class GeneratedMessageDefault extends MessageBase {
    private static final GeneratedMessageDefault DEFAULT_INSTANCE;

    static {
        GeneratedMessageDefault generatedMessageDefault = new GeneratedMessageDefault();
        DEFAULT_INSTANCE = generatedMessageDefault;
        MessageBase.registerDefault(GeneratedMessageDefault.class, generatedMessageDefault);
    }

    @Override
    public final Object dispatchMethod(int methodId) {
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ClassInfo(DEFAULT_INSTANCE, "\u0004\0", null);
            case 3:
                return new GeneratedMessageDefault();
            case 4:
                return new MessageBuilderProto(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
            default:
                throw null;
        }
    }
}
