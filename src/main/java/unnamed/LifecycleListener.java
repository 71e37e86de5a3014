/*
 * A callback interface with paired start and stop notifications.
 */
package unnamed;

public interface LifecycleListener {

  void onStart();

  void onStop();
}
