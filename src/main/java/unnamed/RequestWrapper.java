/*
 * Wraps a GeneratedMessage, leaving all behavior to MessageWrapperBase.
 */
package unnamed;

public final class RequestWrapper extends MessageWrapperBase {
    public RequestWrapper(GeneratedMessage message) {
        super(message);
    }
}
