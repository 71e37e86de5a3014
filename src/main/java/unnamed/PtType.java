/*
 * Singleton tag whose label is "pt" and whose toString gives "Pt".
 */
package unnamed;

public final class PtType extends ConstantTag {
   public static final PtType INSTANCE = new PtType();

   @Override
   public final String getLabel() {
      return "pt";
   }

   @Override
   public final String toString() {
      return "Pt";
   }
}
