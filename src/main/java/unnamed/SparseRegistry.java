/*
 * Holds a pair of integer bounds and five empty SparseArrays made at construction, plus two
 * untyped slots, tag and payload.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseRegistry {
    /**
     * Neither tag nor payload is set by the constructor, so both start as null.
     */
    public Object tag;
    public Object payload;
    public final int minValue;
    public final int maxValue;
    public final SparseArray pending;
    public final SparseArray listeners;
    public final SparseArray callbacks;
    public final SparseArray sessions;
    public final SparseArray observers;

    public SparseRegistry(int minValue, int maxValue, byte kind) {
        // Both branches store the same bounds and build the same five arrays, so every kind value
        // yields the same state.
        switch (kind) {
            case 1:
                this.minValue = minValue;
                this.maxValue = maxValue;
                pending = new SparseArray<>();
                listeners = new SparseArray<>();
                callbacks = new SparseArray<>();
                sessions = new SparseArray<>();
                observers = new SparseArray<>();
                return;
            default:
                this.minValue = minValue;
                this.maxValue = maxValue;
                pending = new SparseArray<>();
                listeners = new SparseArray<>();
                callbacks = new SparseArray<>();
                sessions = new SparseArray<>();
                observers = new SparseArray<>();
                return;
        }
    }
}
