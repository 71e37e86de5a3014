/*
 * WrapperBase subclass that only passes a GeneratedMessage2 to the superclass constructor.
 */
package unnamed;

public final class WrappedCallback2 extends WrapperBase {

    public WrappedCallback2(GeneratedMessage2 message) {
        super(message);
    }
}
