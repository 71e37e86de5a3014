/*
 * Singleton locale entry for French (France): language tag "fr-FR", string form "FrFr".
 */
package unnamed;

public final class FrFrLocale extends SupportedLocale {
   public static final FrFrLocale INSTANCE = new FrFrLocale();

   @Override
   public String languageTag() {
      return "fr-FR";
   }

   @Override
   public String toString() {
      return "FrFr";
   }
}
