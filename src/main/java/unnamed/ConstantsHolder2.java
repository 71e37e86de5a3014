/*
 * Exposes a single shared KindDispatcher constant, DEFAULT, constructed with kind byte 7.
 */
package unnamed;

public abstract class ConstantsHolder2 {
    public static final KindDispatcher DEFAULT = new KindDispatcher((byte) 7);
}
