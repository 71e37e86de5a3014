/*
 * Singleton text whose name and string form are the same fixed literal, shared through INSTANCE.
 */
package unnamed;

/**
 * The default name.
 */
public final class DefaultName3 extends BaseText {

    public static final DefaultName3 INSTANCE;

    @Override
    public String getName() {
        return "Gabrielle";
    }

    public String toString() {
        return "Gabrielle";
    }

    static {
        INSTANCE = new DefaultName3();
    }
}
