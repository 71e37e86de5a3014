/*
 * Holds a start index, a size and a binding, and checks both numbers on construction.
 */
package unnamed;

public final class PageRange {
    public final int startIndex;
    public final int size;
    public final ProfileInfoBinding binding;

    public PageRange(int startIndex, int size, ProfileInfoBinding binding) {
        this.startIndex = startIndex;
        this.size = size;
        this.binding = binding;
        if (startIndex < 0) {
            Preconditions.fail("startIndex should be >= 0");
        }
        // Size must be at least 1: a size of 0 or -3 reaches the failure call, while a startIndex
        // of 0 passes its check.
        if (size > 0) {
            return;
        }
        Preconditions.fail("size should be > 0");
    }
}
