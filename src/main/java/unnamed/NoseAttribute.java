/*
 * Singleton FaceFeature whose getName returns lowercase nose, while toString gives the capitalized
 * form.
 */
package unnamed;

public final class NoseAttribute extends FaceFeature {
    public static final NoseAttribute INSTANCE = new NoseAttribute();

    @Override // unnamed.FaceFeature
    public final String getName() {
        return "nose";
    }

    @Override
    public final String toString() {
        return "Nose";
    }
}
