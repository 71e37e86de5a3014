package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A task that runs as a suspend function.
 */
public interface SuspendTask {
  /**
   * Executes the task for the given input.
   *
   * @param label The input for which the task is executed.
   * @param continuation The continuation to resume when the task completes.
   */
  Object execute2(Object label, Continuation continuation);
}
