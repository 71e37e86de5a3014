package unnamed;

public final class ParentHolder extends ByteStreamSource {
    public final ValueKey parent;

    public ParentHolder(final ValueKey value) {
        this.parent = value;
    }
}
