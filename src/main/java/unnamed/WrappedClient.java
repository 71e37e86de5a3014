/*
 * Adds no behaviour; it passes the delegate to ForwardingBase2's constructor.
 */
package unnamed;

public final class WrappedClient extends ForwardingBase2 {
    public WrappedClient(AbstractProtoMessage delegate) {
        super(delegate);
    }
}
