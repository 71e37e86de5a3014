/*
 * Callbacks for work being stopped, completed or cancelled, and for scheduling a spec with a
 * status and constraints.
 */
package unnamed;

public interface WorkListener {
    void onStopped(WorkSpec spec);

    void onCompleted(TaggedHolder tagged);

    void onCancel();

    void schedule(Status3 status, WorkConstraints constraints, WorkSpec spec);
}
