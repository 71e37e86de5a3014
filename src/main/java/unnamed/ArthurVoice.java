/*
 * A single shared instance whose name and string form are both the fixed text "Arthur".
 */
package unnamed;

public final class ArthurVoice extends BaseText {
    public static final ArthurVoice INSTANCE = new ArthurVoice();

    @Override
    public final String getName() {
        return "Arthur";
    }

    @Override
    public final String toString() {
        return "Arthur";
    }
}
