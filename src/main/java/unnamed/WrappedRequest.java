/*
 * Hands a RequestMessage to AbstractMessageBase and adds no members of its own.
 */
package unnamed;

public final class WrappedRequest extends AbstractMessageBase {

    public WrappedRequest(RequestMessage message) {
        super(message);
    }
}
