/*
 * Holds one shared zero-length int array, so callers can reuse it instead of allocating one.
 */
package unnamed;

public abstract class EmptyArrays {
    public static final int[] EMPTY_INT_ARRAY = new int[0];
}
