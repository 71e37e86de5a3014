package unnamed;

public final class NonHandlingCompletion extends ChainedFuture {
    public NonHandlingCompletion(Job job) {
        super(job);
    }

    @Override
    public boolean handlesCause(Throwable cause) {
        return false;
    }
}
