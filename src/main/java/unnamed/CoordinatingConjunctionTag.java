package unnamed;

public final class CoordinatingConjunctionTag extends TabRegistry {
    public static final CoordinatingConjunctionTag INSTANCE = new CoordinatingConjunctionTag();

    @Override
    public final String getLabel() {
        return "CCONJ";
    }

    @Override
    public final String toString() {
        return "Cconj";
    }
}
