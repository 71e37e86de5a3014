/*
 * Exception carrying only a text message, passed unchanged to WrappedException3.
 */
package unnamed;

public final class TextException extends WrappedException3 {
    public TextException(String message) {
        super(message);
    }
}
