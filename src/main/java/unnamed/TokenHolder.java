/*
 * Immutable holder for one string value, set only through the constructor.
 */
package unnamed;

public final class TokenHolder {
    public final String value;

    public TokenHolder(String value) {
        this.value = value;
    }
}
