/*
 * Immutable holder pairing a RangeValue with two long values, hwnd and count.
 */
package unnamed;

public final class SizedRange {
    public final RangeValue value;
    public final long hwnd;
    public final long count;

    public SizedRange(RangeValue value, long hwnd, long count) {
        this.value = value;
        this.hwnd = hwnd;
        this.count = count;
    }
}
