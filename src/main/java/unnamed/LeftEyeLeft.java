/*
 * Stateless singleton FaceFeature; getName gives the lower-camel key, and toString gives the
 * class-style label.
 */
package unnamed;

public final class LeftEyeLeft extends FaceFeature {
    public static final LeftEyeLeft INSTANCE = new LeftEyeLeft();

    @Override
    public String getName() {
        return "leftEyeLeft";
    }

    @Override
    public String toString() {
        return "LeftEyeLeft";
    }
}
