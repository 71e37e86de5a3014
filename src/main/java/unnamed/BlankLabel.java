/*
 * Shared singleton BaseText that returns an empty string from both getName and toString.
 */
package unnamed;

public final class BlankLabel extends BaseText {
    public static final BlankLabel INSTANCE = new BlankLabel();
    @Override
    public final String getName() { return ""; }
    @Override
    public final String toString() { return ""; }
}
