/*
 * Starts a request on a shared executor and hands the caller a future to wait on. submit builds
 * the callback, the cancellation future and the result future, links them to each other, then
 * queues a RequestTask that gets this factory's name and id.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class AsyncRequestFactory {
    public final ExecutorService executor;
    public final String name;
    public final long id;

    public AsyncRequestFactory(ExecutorService executor, String name, long id) {
        this.executor = executor;
        this.name = name;
        this.id = id;
    }

    public final FutureTask3 submit(boolean flag, String key, String text, byte[] data) {
        TaskCallback callback = new TaskCallback();
        callback.cancellation = new CancellationFuture();
        // The future and the callback point at each other, and the callback's future is set before
        // the task is built, so the running task can already complete it.
        FutureTask3 futureTask3 = new FutureTask3(callback);
        callback.future = futureTask3;
        callback.tag = NullChecks.class;
        try {
            RequestTask requestTask = new RequestTask(this, key, callback, flag, text, data);
            this.executor.execute(requestTask);
            callback.tag = "";
        } catch (Exception e) {
            futureTask3.setException(e);
        }
        return futureTask3;
    }
}
