/*
 * Holds a position and a length under a one-byte kind that is fixed when the range is built. The
 * three constructors either take kind from the caller, leave position and length at zero, or set
 * kind to 10. toFlagValue reads only length, and toString reads only kind, so the two methods
 * never look at the same field. Position and length stay writable after construction.
 */
package unnamed;

public final class PositionLengthRange {
    /**
     * Shared and publicly mutable, because position and length are not final.
     */
    public static final PositionLengthRange empty = new PositionLengthRange(0, 0, (byte) 0);
    public int position;
    public int length;
    /**
     * Final and read only by toString. The NameSupplier constructor always sets 10, which toString
     * sends to the default branch, so those ranges print Object's identity text.
     */
    public final byte kind;

    public PositionLengthRange(int position, int length, byte kind) {
        this.kind = kind;
        this.position = position;
        this.length = length;
    }

    public PositionLengthRange(byte kind) {
        // Position and length keep their default of 0.
        this.kind = kind;
    }

    public PositionLengthRange(NameSupplier nameSupplier, int position, int length) {
        // The name supplier is ignored; only the kind 10 and the given bounds are kept.
        this.kind = 10;
        this.position = position;
        this.length = length;
    }

    public final int toFlagValue() {
        // Maps selected length values to flag constants. For example, 22 gives 1 << 30
        // (1073741824), and unlisted lengths give 0.
        switch (this.length) {
            case 2 -> {
                return 10;
            }
            case 5 -> {
                return 11;
            }
            case 22 -> {
                return 1 << 30;
            }
            case 23 -> {
                return 15;
            }
            case 29 -> {
                return 12;
            }
            case 42 -> {
                return 16;
            }
            default -> {
                return 0;
            }
        }
    }

    @Override
    public final String toString() {
        // Kind 4 reports the fields as start and end under another class name, so in that case
        // length holds an end offset.
        return switch (kind) {
            // Kind 0 starts the text with the class's simple name, then "[position = ", position
            // and ", length = ". It hands length and "]" to the helper to finish.
            case 0 -> StringBuilderHelpers
                    .appendIntAndGet(
                            length,
                            "]",
                            new StringBuilder(PositionLengthRange.class.getSimpleName()).append("[position = ").append(position).append(", length = ")
                    );
            // Kind 4 starts the text with "MutableRange(start=", position and ", end=". The helper
            // is given length and ')' to complete it.
            case 4 -> ReportHelper.appendIntAndChar(
                    new StringBuilder("MutableRange(start=").append(position).append(", end="),
                    length,
                    ')'
            );
            // Any other kind falls back to Object's identity-based text.
            default -> super.toString();
        };
    }
}
