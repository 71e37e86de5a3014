/*
 * An entry node with a fixed parent link whose value is always Marker5.VALUE.
 */
package unnamed;

public final class ValueNode extends EntryNode {

    public final EntryNode parent;

    public ValueNode(Object obj, int i, EntryNode entryNode) {
        super(obj, i);
        this.parent = entryNode;
    }

    @Override
    public final LinkedEntry getParent() {
        // Returns the EntryNode given at construction, typed as LinkedEntry.
        return this.parent;
    }

    @Override
    public final Object getValue() {
        return Marker5.VALUE;
    }
}
