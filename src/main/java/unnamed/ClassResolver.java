package unnamed;

public interface ClassResolver {
    ClassInfo resolve(final Class type);

    boolean supports(final Class type);
}
