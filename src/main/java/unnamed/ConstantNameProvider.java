/*
 * Singleton text whose name and string form are the same fixed name.
 */
package unnamed;

public final class ConstantNameProvider extends BaseText {
    public static final ConstantNameProvider INSTANCE = new ConstantNameProvider();

    @Override
    public final String getName() {
        return "Camila";
    }

    @Override
    public final String toString() {
        return "Camila";
    }
}
