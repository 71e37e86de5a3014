/*
 * Stateless singleton BaseText option: getName and toString return the same hard-coded label, and
 * INSTANCE is the only object created here.
 */
package unnamed;

public final class FixedLabelOption extends BaseText {
    public static final FixedLabelOption INSTANCE = new FixedLabelOption();

    @Override
    public final String getName() {
        return "Cristiano";
    }

    @Override
    public final String toString() {
        return "Cristiano";
    }
}
