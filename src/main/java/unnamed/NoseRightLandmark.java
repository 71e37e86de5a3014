package unnamed;

public final class NoseRightLandmark extends FaceFeature {
    public static final NoseRightLandmark INSTANCE = new NoseRightLandmark();

    @Override
    // unnamed.FaceFeature
    public final String getName() {

        return "noseRight";
    }

    @Override
    public final String toString() {
        return "NoseRight";
    }
}
