/*
 * Adds nothing to WrapperBase beyond a constructor that passes the backing target up.
 */
package unnamed;

public final class WrappedCodec extends WrapperBase {
    public WrappedCodec(WrappedTarget backing) {
        super(backing);
    }
}
