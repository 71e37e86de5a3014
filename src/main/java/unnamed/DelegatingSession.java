/*
 * JsonCodec subclass passing its owner and request result straight to the superclass.
 */
package unnamed;

public final class DelegatingSession extends JsonCodec {
    public DelegatingSession(SessionOwner owner, RequestResult result) {
        super(owner, result);
    }
}
