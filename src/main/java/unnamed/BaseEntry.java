/*
 * Abstract base for entries that record an index, an ImageSet and a slot, and cache the Format at
 * that slot. Subclasses supply computeKey.
 */
package unnamed;

public abstract class BaseEntry {
    public final int index;
    public final ImageSet table;
    public final int slot;
    public final Format cell;

    public BaseEntry(int index, ImageSet table, int slot) {
        this.index = index;
        this.table = table;
        this.slot = slot;
        // The slot must be a valid index into table.formats, or construction throws
        // ArrayIndexOutOfBoundsException.
        this.cell = table.formats[slot];
    }

    public boolean matches(BaseEntry other) {
        SortValue that = (SortValue) other;
        return false;
    }

    public abstract int computeKey();
}
