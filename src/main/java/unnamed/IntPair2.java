/*
 * Mutable holder for two int values, with public fields and no behavior.
 */
package unnamed;

public final class IntPair2
{
    public int first;
    public int second;
}
