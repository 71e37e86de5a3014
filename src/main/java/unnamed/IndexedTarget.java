/*
 * Immutable pairing of a Session2 target with an integer index.
 */
package unnamed;

public final class IndexedTarget {
    public final int index;
    public final Session2 target;

    public IndexedTarget(Session2 target, int index) {
        this.target = target;
        this.index = index;
    }
}
