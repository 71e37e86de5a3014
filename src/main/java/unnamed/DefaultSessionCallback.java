package unnamed;

public final class DefaultSessionCallback extends WrapperBase {
    public DefaultSessionCallback(GeneratedMessage2 source) {
        super(source);
    }
}
