/*
 * Defines an exception whose equality, hash and string form depend only on its message.
 */
package unnamed;

public final class PasswordResetRequiredException extends BaseException {

    public PasswordResetRequiredException(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && PasswordResetRequiredException.class == obj.getClass()) {
            MessageCarrier messageCarrier = (PasswordResetRequiredException) obj;
            return getMessage().equals(messageCarrier.getMessage());
        } else {
            return false;
        }
    }


    @Override
    public final int hashCode() {
        // A null message makes hashCode, equals and toString throw NullPointerException.
        return this.getMessage().hashCode();
    }

    @Override
    public final String toString() {
        return "PasswordResetRequiredException(" + "message=".concat(getMessage()) + ")";
    }
}
