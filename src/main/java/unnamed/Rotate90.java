/*
 * Singleton image rotation whose toString returns "Rotate90".
 */
package unnamed;

public final class Rotate90 extends ImageRotation {
    public static final Rotate90 INSTANCE = new Rotate90();

    @Override
    public final String toString() {
        return "Rotate90";
    }
}
