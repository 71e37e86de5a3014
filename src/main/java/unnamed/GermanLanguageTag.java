package unnamed;

public final class GermanLanguageTag extends LanguageTag {
    public static final GermanLanguageTag INSTANCE = new GermanLanguageTag();

    @Override
    public final String getCode() {
        return "de";
    }

    @Override
    public final String toString() {
        return "De";
    }
}
