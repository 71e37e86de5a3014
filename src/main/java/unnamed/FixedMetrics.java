/*
 * Metrics that report constant values: 16 as a float and 0 as a long.
 */
package unnamed;

public final class FixedMetrics implements Metrics {
    @Override
    public float floatValue() {
        return 16f;
    }

    @Override
    public long longValue() {
        return 0;
    }
}
