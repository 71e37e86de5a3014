/*
 * Singleton holder that exposes Environment.DEFAULT as the shared default policy.
 */
package unnamed;

public final class Configuration2 {
    public static final Configuration2 INSTANCE = new Configuration2();
    public static final Environment defaultPolicy = Environment.DEFAULT;
}
