/*
 * Singleton name provider whose name and string form are both the constant "Olivia".
 */
package unnamed;

public final class OliviaName extends NameProvider {
    public static final OliviaName INSTANCE = new OliviaName();

    @Override
    public final String getName() {
        return "Olivia";
    }

    @Override
    public final String toString() {
        return "Olivia";
    }
}
