/*
 * An AsyncTask that starts the next task queued in a shared ExecutorHolder when it finishes, so
 * the queued tasks run one after another on the holder's executor.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.ArrayDeque;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class SerialExecutorTask extends AsyncTask {
    public ExecutorHolder executorState;
    public final PersonalizationState listener;

    public SerialExecutorTask(PersonalizationState personalizationState) {
        this.listener = personalizationState;
    }

    /**
     * Clears the active slot, then polls the queue: a task found there becomes active and runs,
     * while an empty queue leaves the slot null. Without a holder, nothing happens.
     */
    public void runNext(String str) {
        ExecutorHolder executorHolder = this.executorState;
        if (executorHolder != null) {
            executorHolder.activeTask = null;
            SerialExecutorTask serialExecutorTask = (SerialExecutorTask) ((ArrayDeque) executorHolder.taskQueue).poll();
            executorHolder.activeTask = serialExecutorTask;
            if (serialExecutorTask != null) {
                serialExecutorTask.executeOnExecutor((ThreadPoolExecutor) executorHolder.executor);
            }
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        runNext((String) obj);
    }
}
