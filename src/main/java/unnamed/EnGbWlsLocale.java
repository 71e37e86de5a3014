package unnamed;

public final class EnGbWlsLocale extends LocaleTag {
    public static final EnGbWlsLocale INSTANCE;

    @Override
    public final String getLocaleTag() {
        return "en-GB-WLS";
    }

    @Override
    public final String toString() {
        return "EnGbWls";
    }

    static {
        INSTANCE = new EnGbWlsLocale();
    }
}
