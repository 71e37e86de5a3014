package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ScheduledExecutorService;

public final class DeferredTask2 implements Runnable {
    public final byte kind;
    public final int attempt;
    public final Object target;
    public final long timestamp;

    public DeferredTask2(Object obj, int i, long j, byte b) {
        this.kind = b;
        this.target = obj;
        this.attempt = i;
        this.timestamp = j;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                TaskBatch taskBatch = (TaskBatch) this.target;
                int i = this.attempt;
                long j = this.timestamp;
                synchronized (taskBatch) {
                    int attemptIndex = i - 1;
                    Task fetchEntry = ((AdItemBinding) taskBatch.items).fetch(Priority.REALTIME, 3 - attemptIndex);
                    Task batchRequestTask = ((TaskHolder2) taskBatch.holder).load();
                    Tasks.whenAllComplete(fetchEntry, batchRequestTask).continueWithTask((ScheduledExecutorService) taskBatch.executor, new BatchContinuation(taskBatch, fetchEntry, batchRequestTask, j, attemptIndex));
                }
                return;
            default:
                ChatRestoreListener restoreListener = (ChatRestoreListener) this.target;
                int i2 = this.attempt;
                long j2 = this.timestamp;
                restoreListener.getClass();
                String sessionId = Version.NAME;
                ChatHolder chatHolder = (ChatHolder) restoreListener.holder;
                ChatSession chatSession = chatHolder.inner.session;
                MessageState message = chatSession.createMessage((ChatRoom) chatSession.context.roomRef);
                chatSession.sendRequest(message, 1018, new Dependencies(message, i2, j2));
                return;
        }
    }
}
