/*
 * Shared zero-length int array; because it is empty, sharing it lets no caller change another's
 * contents.
 */
package unnamed;

public abstract class EmptyIntArrays {
    public static final int[] EMPTY = new int[0];
}
