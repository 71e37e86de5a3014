/*
 * Singleton registry entry whose string form is the fixed label "Adj".
 */
package unnamed;

public final class AdjTag extends TabRegistry {
   public static final AdjTag INSTANCE = new AdjTag();

   @Override
   public String toString() {
      return "Adj";
   }
}
