/*
 * IllegalStateException whose getMessage returns its own stored string. The superclass is
 * constructed without a message, so only this field carries the text.
 */
package unnamed;

public final class IllegalStateWithMessage extends IllegalStateException {
    public final String message;

    public IllegalStateWithMessage(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
