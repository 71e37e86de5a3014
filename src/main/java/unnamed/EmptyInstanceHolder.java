/*
 * Provides one shared, eagerly created EmptyInstanceHolder through INSTANCE.
 */
package unnamed;

public final class EmptyInstanceHolder extends EmptyBase {
    public static final EmptyInstanceHolder INSTANCE = new EmptyInstanceHolder();
}
