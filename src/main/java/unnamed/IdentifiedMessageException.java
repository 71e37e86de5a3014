/*
 * Exception that carries a non-null identifier with its message and passes the fixed byte 4 to
 * BaseException.
 */
package unnamed;

public class IdentifiedMessageException extends BaseException {

    public final String identifier;

    public IdentifiedMessageException(String globalId, String message) {
        super(message, (byte) 4);
        Preconditions4.checkNotNull(globalId);
        this.identifier = globalId;
    }
}
