/*
 * Base type for tasks whose whole work runs in one execute call.
 */
package unnamed;

public abstract class ActionTask2 {
    public abstract void execute();
}
