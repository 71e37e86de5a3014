/*
 * Singleton text type: one shared INSTANCE whose name and string form are both the fixed label
 * "Hala".
 */
package unnamed;

public final class HalaType extends BaseText {
    public static final HalaType INSTANCE = new HalaType();

    @Override
    public final String getName() {
        return "Hala";
    }

    @Override
    public final String toString() {
        return "Hala";
    }
}
