/*
 * Holds one shared semantics key named "BackgroundColor", created at class load.
 */
package unnamed;

public abstract class ColorKeys {
    public static final BooleanKey BACKGROUND_COLOR;

    static {
        BACKGROUND_COLOR = new BooleanKey("BackgroundColor");
    }
}
