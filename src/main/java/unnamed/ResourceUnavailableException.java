/*
 * Exception identified by its message: equality, hash and text form all come from getMessage.
 */
package unnamed;

public final class ResourceUnavailableException extends BaseException {
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         if (!this.getMessage().equals(((ResourceUnavailableException)other).getMessage())) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.getMessage().hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ResourceUnavailableException(");
      // A message "x" prints ResourceUnavailableException(message=x).
      builder.append("message=".concat(this.getMessage()));
      builder.append(")");
      return builder.toString();
   }

   public ResourceUnavailableException(String message) {
      super(message);
   }
}
