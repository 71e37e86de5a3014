package unnamed;

public final class SelectChallenge extends ChallengeSelectResult {
    public static final SelectChallenge INSTANCE = new SelectChallenge();

    @Override
    public final String getKey() {
        return "SELECT_CHALLENGE";
    }

    @Override
    public final String toString() {
        return "SelectChallenge";
    }
}
