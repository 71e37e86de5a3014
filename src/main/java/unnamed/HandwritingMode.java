/*
 * Singleton category whose string form is Handwriting.
 */
package unnamed;

public final class HandwritingMode extends Category {
    public static final HandwritingMode INSTANCE = new HandwritingMode();

    @Override
    public final String toString() {
        return "Handwriting";
    }
}
