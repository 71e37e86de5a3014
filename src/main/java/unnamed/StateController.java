/*
 * Extends SuspendService with a required attach to a SemanticsReceiver and three state queries
 * that default to enabled, not collapsed and not visible.
 */
package unnamed;

public interface StateController extends SuspendService {
    default boolean isEnabled() { return true; }
    default boolean isCollapsed() { return false; }
    default boolean isVisible() { return false; }

    void attach(SemanticsReceiver peer);
}
