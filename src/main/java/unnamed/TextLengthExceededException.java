/*
 * Exception compared by value. It equals another only when that one is exactly this class with an
 * equal message, and hashCode and toString are also derived from the message.
 */
package unnamed;

public final class TextLengthExceededException extends BaseException {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TextLengthExceededException.class == obj.getClass()) {
            return getMessage().equals(((TextLengthExceededException) obj).getMessage());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getMessage().hashCode();
    }

    public final String toString() {
        // A message "too long" prints as TextLengthExceededException(message=too long).
        return "TextLengthExceededException(" + "message=".concat(getMessage()) + ")";
    }

    public TextLengthExceededException(String msg) {
        super(msg);
    }
}
