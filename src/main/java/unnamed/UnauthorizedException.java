/*
 * Exception whose equality, hash code and string form depend only on its message and exact class.
 * Two instances with equal messages are equal, and the message "expired" prints as
 * UnauthorizedException(message=expired).
 */
package unnamed;

public final class UnauthorizedException extends BaseException {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UnauthorizedException.class != obj.getClass()) {
            return false;
        }
        return getMessage().equals(((UnauthorizedException) obj).getMessage());
    }

    @Override
    public final int hashCode() {
        return getMessage().hashCode();
    }

    @Override
    public final String toString() {
        return "UnauthorizedException(message=".concat(getMessage()) + ")";
    }

    public UnauthorizedException(String message) {
        super(message);
    }
}
