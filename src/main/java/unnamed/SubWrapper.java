package unnamed;

public final class SubWrapper extends WrapperBase {
    public SubWrapper(GeneratedMessage2 generatedMessage) {
        super(generatedMessage);
    }
}
