/*
 * Wraps a fixed AlwaysActiveJob: getJob returns it each time, while isActive always returns false.
 */
package unnamed;

public final class ConstantActiveSource implements ActiveSource {
    public final AlwaysActiveJob delegate;

    public ConstantActiveSource(AlwaysActiveJob delegate) {
        this.delegate = delegate;
    }

    @Override
    public final AlwaysActiveJob getJob() {
        return delegate;
    }

    @Override
    public final boolean isActive() {
        return false;
    }
}
