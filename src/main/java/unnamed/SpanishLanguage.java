/*
 * Singleton language entry for Spanish, with "es" as its language tag and "Es" from toString.
 */
package unnamed;

public final class SpanishLanguage extends SdkName {
    public static final SpanishLanguage INSTANCE = new SpanishLanguage();

    @Override
    public final String getLanguageTag() {
        return "es";
    }

    @Override
    public final String toString() {
        return "Es";
    }
}
