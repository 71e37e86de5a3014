/*
 * Extends SuspendService with a single no-argument onFinished callback.
 */
package unnamed;

public interface ProgressListener extends SuspendService {

  void onFinished();
}
