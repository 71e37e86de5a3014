/*
 * Holds one shared zero-length int array for callers to reuse.
 */
package unnamed;

public abstract class IntArrayHolder
{
    public static final int[] EMPTY_INTS = new int[0];
}
