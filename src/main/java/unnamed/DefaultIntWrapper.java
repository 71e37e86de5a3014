/*
 * IterableUtils subclass whose two constructors both pass 0 to the superclass.
 */
package unnamed;

public class DefaultIntWrapper extends IterableUtils {
    public DefaultIntWrapper() {
        super(0);
    }

    public DefaultIntWrapper(int value) {
        super(0);
    }
}
