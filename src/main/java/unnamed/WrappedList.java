/*
 * Shows an ImmutableList2 as an AbstractListView, handing its size and the extra int to the
 * superclass.
 */
package unnamed;

public final class WrappedList extends AbstractListView {
    public final ImmutableList2 list;

    public WrappedList(ImmutableList2 list, int i) {
        super(list.size(), i);
        this.list = list;
    }

    @Override
    public final Object elementAt(int i) {
        // Reads the index straight from the wrapped list, with no offset applied here.
        return this.list.get(i);
    }
}
