package unnamed;

public final class FlagHolder implements EnabledState {
    public static final IndexedFactory DEFAULT = new IndexedFactory((byte) 26);
    public final NodeOwner source;

    public FlagHolder(NodeOwner source) {
        this.source = source;
    }

    @Override
    public final boolean isEnabled() {
        return ((OwnerNode) this.source).config.enabled;
    }
}
