package unnamed;

public final class AlwaysActiveJob extends LinkedListHead implements IncompleteState {
    @Override
    public final String toString() {
        return super.toString();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final AlwaysActiveJob self() {
        return this;
    }
}
