/*
 * Pairs a byte array with a name in two final fields.
 */
package unnamed;

public final class NamedBytes {
    public final byte[] bytes;
    public final String name;

    public NamedBytes(byte[] bytes, String name) {
        this.bytes = bytes;
        this.name = name;
    }
}
