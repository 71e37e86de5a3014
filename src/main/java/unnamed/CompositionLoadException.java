/*
 * Signals a failed composition load, with or without an underlying cause.
 */
package unnamed;

public final class CompositionLoadException extends LoadException {
   public CompositionLoadException() {
   }

   public CompositionLoadException(Throwable cause) {
      super(cause);
   }
}
