/*
 * Concrete final int holder that passes its value straight to IntHolderBase.
 */
package unnamed;

public final class IntWrapper extends IntHolderBase {
    public IntWrapper(int value) {
        super(value);
    }
}
