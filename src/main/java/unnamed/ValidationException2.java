package unnamed;

public final class ValidationException2 extends Exception {
    public ValidationException2(String message, TrackGroups trackGroups) {
        super(message);
        ImmutableList2.check(trackGroups);
    }
}
