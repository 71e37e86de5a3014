/*
 * Base wrapper that always passes 0 to its parent, ignoring any constructor argument.
 */
package unnamed;

public class ZeroInitBase extends DefaultIntWrapper {
    public ZeroInitBase(int v) {
        super(0);
    }

    public ZeroInitBase() {
        super(0);
    }
}
