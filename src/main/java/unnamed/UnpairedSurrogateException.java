package unnamed;

/**
 * Thrown when an unpaired Unicode surrogate is encountered.
 */
public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int size) {
        super(StringBuilderHelpers.concatIntPair(
                index, size, "Unpaired surrogate at index ", " of "));
    }
}
