/*
 * Stateless singleton for one DocTypeState case, whose toString returns its class name.
 */
package unnamed;

public final class UnsupportedDocType extends DocTypeState {
    public static final UnsupportedDocType INSTANCE = new UnsupportedDocType();

    @Override
    public final String toString() {
        return "UnsupportedDocType";
    }
}
