/*
 * Singleton text type whose name and string form are both "Filiz".
 */
package unnamed;

public final class FilizType extends BaseText {
    public static final FilizType INSTANCE = new FilizType();

    @Override
    public final String getName() {
        return "Filiz";
    }

    @Override
    public final String toString() {
        return getName();
    }
}
