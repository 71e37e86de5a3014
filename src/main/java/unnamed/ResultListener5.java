/*
 * A single callback that receives a ListenerEvent.
 */
package unnamed;

public interface ResultListener5
{
    void onEvent(final ListenerEvent event);
}
