/*
 * Mutable holder pairing a ComposerScope key with an index and a value, both of which can change.
 */
package unnamed;

public final class Slot {

    public final ComposerScope key;
    public int index;
    public Object value;
    public Slot(ComposerScope key, int index, Object value) {
        super();
        this.key = key;
        this.index = index;
        this.value = value;
    }
}
