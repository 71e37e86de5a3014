/*
 * Callbacks for start, stop and destroy lifecycle events.
 */
package unnamed;

public interface LifecycleCallbacks {
   void onDestroy();

   void onStart();

   void onStop();
}
