/*
 * Singleton text value whose name and string form are both the literal Enrique.
 */
package unnamed;

public final class EnriqueName extends BaseText {
    public static final EnriqueName INSTANCE = new EnriqueName();

    @Override
    public final String getName() {
        return "Enrique";
    }

    @Override
    public final String toString() {
        return "Enrique";
    }
}
