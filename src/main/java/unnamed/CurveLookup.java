/*
 * Piecewise lookup table from sorted float keys to int values. interpolate resamples the table at
 * new keys and returns a fresh table. copyFrom overwrites this table in place with another table's
 * entries. Both arrays are stored as given, so callers keep them parallel and of equal length.
 */
package unnamed;

import java.util.Arrays;

public final class CurveLookup {
    public final float[] keys;
    public final int[] values;

    public CurveLookup(float[] keys, int[] values) {
        this.keys = keys;
        this.values = values;
    }

    /**
     * Copies other.values.length entries, so this table's arrays must be at least that long or
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public final void copyFrom(CurveLookup other) {
        int index = 0;

        for (int count = other.values.length; index < count; ++index) {
            this.keys[index] = other.keys[index];
            this.values[index] = other.values[index];
        }

    }

    public final CurveLookup interpolate(float[] keys) {
        int[] values = new int[keys.length];

        for (int i = 0; i < keys.length; i++) {
            float key = keys[i];
            // binarySearch needs this.keys sorted ascending. On a miss it returns
            // -(insertionPoint)-1, so -(idx+1) below recovers the insertion point. For example,
            // with keys [0, 10] and values [100, 200], key 2.5 gives idx -2, insertion point 1,
            // and fraction (2.5-0)/(10-0) = 0.25, which is passed to lerp with 100 and 200.
            int idx = Arrays.binarySearch(this.keys, key);
            // Exact hits take the stored value, keys outside the range clamp to the ends,
            // anything else is interpolated between its two neighbours.
            values[i] = idx >= 0 ?
                    this.values[idx]
                    : (-(idx + 1) == 0 ?
                    this.values[0]
                    : (-(idx + 1) == this.values.length ?
                    this.values[this.values.length - 1]
                    : SerializationUtils.lerp(
                    (key - this.keys[-(idx + 1) - 1]) / (this.keys[-(idx + 1)] - this.keys[-(idx + 1) - 1]),
                    this.values[-(idx + 1) - 1],
                    this.values[-(idx + 1)]
            )));
        }

        // The caller's keys array becomes the result's key array without copying.
        return new CurveLookup(keys, values);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || CurveLookup.class != other.getClass()) {
            return false;
        }
        CurveLookup that = (CurveLookup) other;
        return Arrays.equals(keys, that.keys) && Arrays.equals(values, that.values);
    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(keys);
        result = 31 * result + Arrays.hashCode(values);
        return result;
    }
}
