/*
 * Singleton SdkStatus subclass whose only own behavior is printing as Rotate180; share INSTANCE.
 */
package unnamed;

public final class Rotate180Transform extends SdkStatus {
    public static final Rotate180Transform INSTANCE;

    static {
        INSTANCE = new Rotate180Transform();
    }

    @Override
    public final String toString() {
        return "Rotate180";
    }
}
