/*
 * Singleton text whose name and string form are the same fixed literal.
 */
package unnamed;

public final class DefaultName extends BaseText {
    public static final DefaultName INSTANCE = new DefaultName();

    @Override
    public String getName() {
        return "Ayanda";
    }

    @Override
    public String toString() {
        return "Ayanda";
    }
}
