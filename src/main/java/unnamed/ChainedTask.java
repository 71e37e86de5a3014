/*
 * Runs two tasks in sequence; the second runs even when the first throws, and the first task's
 * exception then still propagates unless the second throws too.
 */
package unnamed;

public final class ChainedTask extends ChainableTask {
    public final ChainableTask first;
    public final ChainableTask second;

    public ChainedTask(ChainableTask first, ChainableTask second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        try {
            this.first.run();
        } finally {
            this.second.run();
        }
    }
}
