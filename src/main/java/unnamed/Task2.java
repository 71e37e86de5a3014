package unnamed;

/**
 * A task that can be run.
 */
public interface Task2 {
  /**
   * Runs a task.
   */
  void run();
}
