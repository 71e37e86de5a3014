/*
 * Keeps one shared load task over source and waits on it synchronously. loadTask starts the load
 * on executor or reuses the current task. readFromStorage returns a finished result or blocks on
 * that task through awaitResult. persistConfig runs a write on the same executor and chains a
 * follow-up on success. pendingTask is guarded by this object's lock.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskHolder2 {
    public static final HashMap instances = new HashMap();
    public static final DispatchExecutor directExecutor = new DispatchExecutor((byte) 1);
    public final Executor executor;
    public Task pendingTask;
    public final ContextScopedStore source;

    public TaskHolder2(Executor executor, ContextScopedStore source) {
        this.executor = executor;
        this.source = source;
        this.pendingTask = null;
    }

    /**
     * Listeners run on directExecutor and release the latch. The wait lasts at most 5 seconds,
     * returns the result on success, throws ExecutionException with the task's exception on
     * failure or cancellation, and throws TimeoutException if time runs out.
     */
    public static Object awaitResult(Task task) throws InterruptedException, ExecutionException, TimeoutException {
        AwaitListener listener = new AwaitListener();
        DispatchExecutor callbackExecutor = directExecutor;
        task.addOnSuccessListener(callbackExecutor, listener);
        task.addOnFailureListener(callbackExecutor, listener);
        task.addOnCanceledListener(callbackExecutor, listener);
        if (listener.latch.await(5, TimeUnit.SECONDS)) {
            if (task.isSuccessful()) {
                return task.getResult();
            }
            throw new ExecutionException(task.getException());
        }
        throw new TimeoutException("Task await timed out.");
    }

    public final synchronized Task loadTask() {
        Task task = this.pendingTask;
        // A task is reused while running or after success; only a missing or failed one is
        // replaced, so concurrent callers share one load and a failure is retried on the next
        // call.
        if (task == null || task.isComplete() && !this.pendingTask.isSuccessful()) {
            this.pendingTask = Tasks.call(this.executor, new TaskCallable(this.source, (byte) 1));
        }
        return this.pendingTask;
    }

    public final PersonalizationPayload readFromStorage() {
        Exception exc;
        synchronized (this) {
            Task task = this.pendingTask;
            if (task != null && task.isSuccessful()) {
                return (PersonalizationPayload) this.pendingTask.getResult();
            }
        }
        // Waiting happens outside the lock, so other threads can still reach loadTask. Any failure
        // is logged and yields null.
        try {
            return (PersonalizationPayload) awaitResult(loadTask());
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            exc = e;
        }
        Log.d("FirebaseRemoteConfig", "Reading from storage file failed.", exc);
        return null;
    }

    public final Task persistConfig(PersonalizationPayload payload) {
        RequestBody2 writeCallable = new RequestBody2(this, payload, (byte) 1);
        Executor executor = this.executor;
        Task call = Tasks.call(executor, writeCallable);
        // The MultiplexListener follow-up runs only if the write succeeds; a failed write fails
        // the returned task.
        return call.onSuccessTask(executor, new MultiplexListener(this, payload, (byte) 7));
    }
}
