/*
 * Task4 whose execute runs the given ScheduledAction directly on the calling thread.
 */
package unnamed;

public final class RunnableAdapter extends Task4 {

    public RunnableAdapter(ScheduledAction callback) {
        this.callback = callback;
    }

    @Override
    public final void execute() {
        callback.run();
    }

    public final ScheduledAction callback;
}
