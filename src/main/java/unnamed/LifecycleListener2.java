/*
 * A pair of start and stop callbacks that take no arguments and return nothing.
 */
package unnamed;

public interface LifecycleListener2 {
  void onStart();

  void onStop();
}
