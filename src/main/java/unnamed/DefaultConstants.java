/*
 * Holds one composition-local key, built once at class load from a KeySource and a flag byte.
 */
package unnamed;

public abstract class DefaultConstants {
    public static final CompositionLocal DEFAULT_KEY;

    static {
        KeySource keySource = new KeySource((byte) 24);
        DEFAULT_KEY = new CompositionLocal(keySource, (byte) 1);
    }
}
