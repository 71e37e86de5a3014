/*
 * Checked exception carrying a Format error value alongside either a plain message or an
 * ErrorCause as its cause.
 */
package unnamed;

public final class AdRequestException extends Exception {
    public final Format error;

    public AdRequestException(String message, Format error) {
        super(message);
        this.error = error;
    }

    public AdRequestException(ErrorCause cause, Format error) {
        super(cause);
        this.error = error;
    }
}
