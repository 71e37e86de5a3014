/*
 * FaceFeature singleton whose getName key is "leftEyeBrowUp"; toString returns the class-style
 * label instead.
 */
package unnamed;

public final class LeftEyeBrowUp extends FaceFeature {

    public static final LeftEyeBrowUp INSTANCE = new LeftEyeBrowUp();

    @Override
    public final String getName() {
        return "leftEyeBrowUp";
    }

    @Override
    public final String toString() {
        return "LeftEyeBrowUp";
    }
}
