/*
 * SdkKind variant carrying a raw string value; equality, hash and text form follow that string.
 */
package unnamed;

public final class SdkUnknown extends SdkKind {
   public final String value;

   public SdkUnknown(String value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SdkUnknown)) {
         return false;
      } else {
         return this.value.equals(((SdkUnknown)other).value);
      }
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      // A value "abc" prints SdkUnknown(abc).
      StringBuilder builder = new StringBuilder();
      builder.append("SdkUnknown(");
      builder.append(this.value);
      builder.append(')');
      return builder.toString();
   }
}
