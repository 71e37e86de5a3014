/*
 * Singleton TabRegistry entry whose label is "PUNCT" and whose toString gives "Punct".
 */
package unnamed;

public final class PunctType extends TabRegistry {
   public static final PunctType INSTANCE = new PunctType();

   @Override
   public final String getLabel() {
      return "PUNCT";
   }

   @Override
   public final String toString() {
      return "Punct";
   }
}
