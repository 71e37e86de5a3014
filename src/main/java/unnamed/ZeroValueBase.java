/*
 * Base class whose two constructors both pass 0 to the parent. The int argument is ignored.
 */
package unnamed;

public class ZeroValueBase extends ValueHolderBase {
    public ZeroValueBase() {
        super(0);
    }

    public ZeroValueBase(int i) {
        super(0);
    }
}
