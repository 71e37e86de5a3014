/*
 * Callback that receives an ActionState together with an integer argument.
 */
package unnamed;

public interface ActionCallback {

    public abstract void onAction(ActionState state, int var2);
}
