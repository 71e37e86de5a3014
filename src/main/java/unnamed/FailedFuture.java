package unnamed;

public final class FailedFuture
{
    public final Throwable cause;
    
    static {
        new FailedFuture(new FutureFailure("Failure occurred while trying to finish a future.", (byte)1));
    }
    
    public FailedFuture(final Throwable t) {
        super();
        // reading the flag makes sure RuntimeFlags is initialized
        final boolean enabled = RuntimeFlags.enabled;
        t.getClass();
        this.cause = t;
    }
}
