package unnamed;

/**
 * KeyedEntry whose getNext returns the entry given at construction. obj and i pass unchanged to
 * the superclass.
 */
public final class WrappedParentItem extends KeyedEntry {
    public final KeyedEntry parent;

    public WrappedParentItem(Object obj, int i, KeyedEntry parent) {
        super(obj, i);
        this.parent = parent;
    }

    @Override
    public final EntryNode getNext() {
        return parent;
    }
}
