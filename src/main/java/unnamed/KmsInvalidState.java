/*
 * Single shared KmsStatus value for the invalid state; its toString returns the class name.
 */
package unnamed;

public final class KmsInvalidState extends KmsStatus {

    public static final KmsInvalidState INSTANCE = new KmsInvalidState();

    @Override
    public final String toString() {
        return "KmsInvalidState";
    }
}
