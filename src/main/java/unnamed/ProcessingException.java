/*
 * Unchecked exception that carries an int code and puts it in front of the message.
 */
package unnamed;

public final class ProcessingException extends RuntimeException {
    public final int code;

    public ProcessingException(int code, String message, ProcessingCause root) {
        // For example, code 7 with message "x" gives "7: x", and a null message gives just "7".
        super(message != null ? code + ": " + message : String.valueOf(code), root);
        this.code = code;
    }
}
