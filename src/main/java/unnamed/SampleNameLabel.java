/*
 * Singleton BaseText whose getName and toString both return the same fixed literal.
 */
package unnamed;

public final class SampleNameLabel extends BaseText {
    @Override
    public final String getName() {
        return "Lucien";
    }

    @Override
    public final String toString() {
        return "Lucien";
    }

    public static final SampleNameLabel INSTANCE = new SampleNameLabel();
}
