/*
 * Holds an int index together with a value, both set once when built.
 */
package unnamed;

public final class IndexedValue3 {
    public final int index;
    public final Object value;

    public IndexedValue3(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
