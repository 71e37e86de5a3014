/*
 * An exception whose equality is its message: equals and hashCode both use getMessage, so two
 * instances with equal messages are equal and hash alike.
 */
package unnamed;

public final class InvalidPasswordException extends BaseException {
   public InvalidPasswordException(String message) {
      super(message);
   }

   @Override
   public final String toString() {
      // A null message makes toString, hashCode and equals throw NullPointerException, so callers
      // must pass a non-null message.
      return "InvalidPasswordException(" + "message=".concat(this.getMessage()) + ")";
   }

   @Override
   public final int hashCode() {
      return this.getMessage().hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         // Compares exact classes, so only another InvalidPasswordException can be equal.
         if (other != null && InvalidPasswordException.class == other.getClass()) {
            InvalidPasswordException exception = (InvalidPasswordException)other;
            if (this.getMessage().equals(exception.getMessage())) {
               return true;
            }

            return false;
         }

         return false;
      }

      return true;
   }
}
