/*
 * Filter whose answer is fixed when it is built: it accepts every input, and accepts by default,
 * exactly when value is true.
 */
package unnamed;

public final class FixedBooleanFilter extends DpUtils {
    public final boolean value;

    public FixedBooleanFilter(boolean z) {
        this.value = z;
    }

    @Override
    public final boolean accepts(FilterInput input) {
        // The input is never read, so even a null input gets the fixed answer.
        return this.value;
    }

    @Override
    public final boolean acceptsByDefault() {
        return this.value;
    }
}
