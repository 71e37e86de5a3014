/*
 * Mutable count paired with a fixed kind and weight; the int kind is narrowed to a byte, and index
 * starts at 0.
 */
package unnamed;

public final class WeightedCounter implements WeightedItem {

    public int count;
    public final byte kind;
    public final float weight;

    public WeightedCounter(int c, int k, float w) {
        count = c;
        kind = (byte) k;
        weight = w;
    }

    public int index;
}
