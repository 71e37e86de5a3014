/*
 * Exposes one shared instance of a CoroutineRunner subclass that adds no behaviour.
 */
package unnamed;

public final class DefaultOptions extends CoroutineRunner {
    public static final DefaultOptions INSTANCE = new DefaultOptions();
}
