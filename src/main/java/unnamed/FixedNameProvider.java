package unnamed;

/**
 * Shared singleton BaseText whose getName and toString return the same fixed string and ignore any
 * state.
 */
public final class FixedNameProvider extends BaseText {
    public static final FixedNameProvider INSTANCE = new FixedNameProvider();

    @Override
    public final String getName() {
        return "Danielle";
    }

    @Override
    public final String toString() {
        return "Danielle";
    }
}
