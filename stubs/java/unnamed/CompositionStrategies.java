// Stands in for Compose UI's ViewCompositionStrategy defaults (Compose is not served here).
package unnamed;

public final class CompositionStrategies {
    public static final Object DEFAULT = new Object();

    private CompositionStrategies() {
    }
}
