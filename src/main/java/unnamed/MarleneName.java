/*
 * Singleton NameProvider whose getName and toString both return the same fixed string literal.
 */
package unnamed;

public final class MarleneName extends NameProvider {
    public static final MarleneName INSTANCE = new MarleneName();

    @Override
    public final String getName() {
        return "Marlene";
    }

    @Override
    public String toString() {
        return "Marlene";
    }
}
