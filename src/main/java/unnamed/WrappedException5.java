/*
 * Checked exception that only wraps a cause; its message is the cause's toString.
 */
package unnamed;

public final class WrappedException5 extends Exception {
    public WrappedException5(Throwable cause) {
        super(cause);
    }
}
