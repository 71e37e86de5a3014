/*
 * Display item pairing a key with a label. toString returns only the label, so printing the item
 * shows the label, never the key.
 */
package unnamed;

public final class LabeledValue extends DisplayItem {

    public LabeledValue(String facing, String label) {
        super();
        this.key = facing;
        this.label = label;
    }

    public final String key;
    public final String label;

    @Override
    public final String toString() {
        return label;
    }
}
