/*
 * A NamedEntry built from a name and a byte, adding nothing of its own.
 */
package unnamed;

public final class DefaultEnumEntry extends NamedEntry {
    public DefaultEnumEntry(String s, byte b) {
        super(s, b);
    }
}
