/*
 * A single action with no arguments and no result, run through execute.
 */
package unnamed;

public interface Task5 {
    void execute();
}
