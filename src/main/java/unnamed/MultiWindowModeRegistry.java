/*
 * Lets callers add and remove listeners for multi-window mode changes.
 */
package unnamed;

public interface MultiWindowModeRegistry {
   void addOnMultiWindowModeChangedListener(MultiWindowModeListener listener);

   void removeOnMultiWindowModeChangedListener(MultiWindowModeListener listener);
}
