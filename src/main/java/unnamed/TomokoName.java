/*
 * Single shared instance whose getName and toString both return the same fixed name string.
 */
package unnamed;

public final class TomokoName extends BaseText {

    public static final TomokoName INSTANCE;

    @Override
    public final String getName() {
        return "Tomoko";
    }

    @Override
    public final String toString() {
        return "Tomoko";
    }

    static {
        INSTANCE = new TomokoName();
    }
}
