/*
 * Exposes DefaultHolder.INSTANCE as the static constant defaultValue.
 */
package unnamed;

public abstract class Constants2 {
    public static final DefaultHolder defaultValue = DefaultHolder.INSTANCE;
}
