/*
 * Mutable state holder: a dirty flag, a result holder, and a selected index that starts at -1.
 */
package unnamed;

public final class PendingState {
    public boolean isDirty;
    public final ResultHolder resultHolder = new ResultHolder();
    public int selectedIndex = -1;
}
