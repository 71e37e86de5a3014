/*
 * Mutable pair of int fields x and y, both starting at 0.
 */
package unnamed;

public final class IntPair4 {
    public int x;
    public int y;
}
