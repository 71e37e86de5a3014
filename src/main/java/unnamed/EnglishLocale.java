package unnamed;

public final class EnglishLocale extends LanguageTag {
    public static final EnglishLocale INSTANCE = new EnglishLocale();

    @Override
    // unnamed.LanguageTag
    public final String getLanguageCode() {
        return "en";
    }

    @Override
    public final String toString() {
        return "En";
    }
}
