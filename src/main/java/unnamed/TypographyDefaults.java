package unnamed;

public abstract class TypographyDefaults {
   public static final TypographyKey titleLarge;

   static {
      titleLarge = TypographyKey.TitleLarge;
   }
}
