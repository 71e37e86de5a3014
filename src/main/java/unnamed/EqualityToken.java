package unnamed;

public final class EqualityToken {

    public static final EqualityToken INSTANCE = new EqualityToken();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }

        return getClass() == other.getClass();
    }

    @Override
    public int hashCode() {
        // All instances are equal, so any constant works.
        return 0;
    }
}
