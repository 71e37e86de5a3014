package unnamed;

public abstract class CharPredicate implements ValuePredicate {
    public abstract boolean matches(char c);

    @Override
    public final boolean zza(Object obj) {
        return matches((Character) obj);
    }
}
