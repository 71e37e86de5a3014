/*
 * Singleton mode whose key is CONFUSED and whose display text is Confused.
 */
package unnamed;

public final class ConfusedMode extends AbstractMode {
    public static final ConfusedMode INSTANCE = new ConfusedMode();

    @Override
    public final String getKey() {
        return "CONFUSED";
    }

    @Override
    public final String toString() {
        return "Confused";
    }
}
