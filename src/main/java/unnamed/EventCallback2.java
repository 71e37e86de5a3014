/*
 * Callback contract that receives each Event through a single onEvent method.
 */
package unnamed;

public interface EventCallback2 {
    public void onEvent(Event event);
}
