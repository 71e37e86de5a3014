/*
 * Mutable Span storing start and end longs, with no ordering enforced.
 */
package unnamed;

public final class LongPair
    implements Span
{

    public long start;
    public long end;
}
