/*
 * Exception whose equality, hash and text depend only on its message.
 */
package unnamed;

public final class WebAuthnClientMismatchException extends BaseException {
    public WebAuthnClientMismatchException(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an exact WebAuthnClientMismatchException can be equal to this one, and then only if
        // the messages match.
        if (obj == null || WebAuthnClientMismatchException.class != obj.getClass()) {
            return false;
        }
        // getMessage must be non-null, or equals, hashCode and toString throw
        // NullPointerException.
        return getMessage().equals(((WebAuthnClientMismatchException) obj).getMessage());
    }

    @Override
    public final int hashCode() {
        return getMessage().hashCode();
    }

    @Override
    public final String toString() {
        // For example, the message "bad" gives "WebAuthnClientMismatchException(message=bad)".
        return "WebAuthnClientMismatchException(" + "message=".concat(getMessage()) + ")";
    }
}
