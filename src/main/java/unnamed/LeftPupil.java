/*
 * Singleton left-pupil face feature built once in the static initializer; getName yields the key
 * leftPupil.
 */
package unnamed;

public final class LeftPupil extends FaceFeature {
    public static final LeftPupil INSTANCE;

    public LeftPupil() {
    }

    @Override
    public final String toString() {
        return "LeftPupil";
    }

    @Override
    public final String getName() {
        return "leftPupil";
    }

    static {
        LeftPupil leftPupil = new LeftPupil();
        INSTANCE = leftPupil;
    }
}
