/*
 * Base for an int list that stores its values in an array with a separate logical length. Only the
 * first length slots count as elements, and slots past it never affect the results. Element access
 * is bounds-checked, and equality, hashing and printing all stop at length.
 */
package unnamed;

import kotlin.ranges.IntProgression;

public abstract class IntArrayList {
    public int[] elements;
    public int length;

    public final int getElement(int index) {
        if (index < 0 || index >= this.length) {
            // Out-of-range indices are reported through oec.g; if that call returns, 0 is the
            // result.
            oec.g("Index must be between 0 and size");
            return 0;
        }
        return this.elements[index];
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntArrayList) {
            IntArrayList otherList = (IntArrayList) other;
            if (otherList.length == this.length) {
                int[] otherArray = otherList.elements;
                int[] thisArray = this.elements;
                IntProgression range = kotlin.ranges.a.j(0, this.length);
                int start = range.a;
                int end = range.b;
                // When the progression is empty (start greater than end), the two equal-length
                // lists count as equal without any element being compared.
                if (start <= end) {
                    // Walks from start to end inclusive: a mismatch at any index gives false, and
                    // a match at end gives true.
                    while (thisArray[start] == otherArray[start]) {
                        if (start != end) {
                            start++;
                        } else {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int[] array = this.elements;
        int size = this.length;
        int hashCode = 0;
        for (int i = 0; i < size; i++) {
            // Each element contributes its hash times 31 and the terms are summed, so order is
            // ignored: [1, 2] and [2, 1] both give 31 + 62 = 93.
            hashCode += Integer.hashCode(array[i]) * 31;
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        // Produces text such as [1, 2, 3]: a comma and a space go before every element after the
        // first.
        StringBuilder sb = new StringBuilder("[");
        int[] array = this.elements;
        int size = this.length;
        for (int i = 0; i < size; i++) {
            int element = array[i];
            if (i != 0) {
                sb.append(", ");
            }
            if (i == -1) {
                sb.append("...");
                break;
            }
            sb.append(element);
        }
        sb.append("]");
        return sb.toString();
    }
}
