/*
 * ChainNode whose self() returns this; the constructor forwards both arguments to ChainNode.
 */
package unnamed;

public final class SelfChainNode extends ChainNode {
    @Override
    public final ChainNode self() {
        return this;
    }

    public SelfChainNode(ChainParent parentUpdater, int i) {
        super(parentUpdater, i);
    }
}
