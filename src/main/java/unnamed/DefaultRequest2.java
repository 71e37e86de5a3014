package unnamed;

public final class DefaultRequest2 extends AbstractMessageHolder {
    public DefaultRequest2(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
