/*
 * Holds one shared DispatcherHolder, created when the class first loads.
 */
package unnamed;

public abstract class ConfigHolder3 {
    public static final DispatcherHolder defaultConfig = new DispatcherHolder(new LambdaDispatcher((byte) 0));
}
