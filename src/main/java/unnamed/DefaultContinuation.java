package unnamed;

public final class DefaultContinuation extends AbstractContinuation {
    public static final DefaultContinuation instance = new DefaultContinuation((byte) 9);

    public DefaultContinuation(byte b) {
        super(b);
    }
}
