package unnamed;

public final class DelegatingNode extends BaseChainEntry {
    public final BaseChainEntry delegate;

    public DelegatingNode(Object obj, int i, BaseChainEntry entry) {
        super(obj, i);
        this.delegate = entry;
    }

    @Override
    public final ChainEntry getNext() {
        return this.delegate;
    }
}
