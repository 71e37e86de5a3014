/*
 * Singleton persistence option whose name is "remembered" and whose toString is "Remembered";
 * INSTANCE is the shared object.
 */
package unnamed;

public final class Remembered extends PersistenceOption {
    public static final Remembered INSTANCE;

    static {
        INSTANCE = new Remembered();
    }

    @Override
    public final String name() {
        return "remembered";
    }

    @Override
    public final String toString() {
        return "Remembered";
    }
}
