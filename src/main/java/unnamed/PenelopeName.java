/*
 * Shared constant whose name and text are both the fixed string "Penelope"; reach it through
 * INSTANCE.
 */
package unnamed;

public final class PenelopeName extends BaseText {
    public static final PenelopeName INSTANCE = new PenelopeName();

    @Override
    public final String getName() {
        return "Penelope";
    }

    @Override
    public final String toString() {
        return "Penelope";
    }
}
