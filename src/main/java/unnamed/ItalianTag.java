package unnamed;

public final class ItalianTag extends LanguageTag {
    public static final ItalianTag INSTANCE = new ItalianTag();

    @Override
    public final String getCode() {
        return "it";
    }

    @Override
    public final String toString() {
        return "It";
    }
}
