/*
 * A single-method interface that builds a LookupEntry from an int version and a string value.
 */
package unnamed;

public interface ValueLookup {
    LookupEntry createEntry(int version, String value);
}
