/*
 * A cancellation exception that carries the job it refers to and can copy itself: the copy keeps
 * the job and message and records the original as its cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancelledException extends CancellationException implements CopyableException {
    public final transient CancellableJob job;

    public JobCancelledException(String str, CancellableJob job) {
        super(str);
        this.job = job;
    }

    @Override
    public final Throwable copyException() {
        String message = getMessage();
        // A null message becomes empty, so the copy always gets a string.
        if (message == null) {
            message = "";
        }
        JobCancelledException jobCancelledException = new JobCancelledException(message, this.job);
        jobCancelledException.initCause(this);
        return jobCancelledException;
    }
}
