/*
 * Exception that carries only a message, passed unchanged to TextExceptionBase.
 */
package unnamed;

public final class TextException2 extends TextExceptionBase {
   public TextException2(String message) {
      super(message);
   }
}
