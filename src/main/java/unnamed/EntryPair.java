/*
 * A TypedPair with no added behavior that passes its four arguments straight through.
 */
package unnamed;

public final class EntryPair extends TypedPair {
    public EntryPair(final byte b, final Object o, final Object o2, final boolean b2) {
        super(b, o, o2, b2);
    }
}
