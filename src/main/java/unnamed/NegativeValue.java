/*
 * A singleton sentiment whose toString gives a display form and whose a() gives an upper-case
 * code.
 */
package unnamed;

public final class NegativeValue extends Sentiment {

    public static final NegativeValue instance = new NegativeValue();

    @Override
    public final String toString() {
        return "Negative";
    }

    @Override
    public final String a() {
        return "NEGATIVE";
    }
}
