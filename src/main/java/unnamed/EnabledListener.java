/*
 * Callback interface that receives a new enabled state as a boolean.
 */
package unnamed;

public interface EnabledListener {
    void onEnabledChanged(boolean z);
}
