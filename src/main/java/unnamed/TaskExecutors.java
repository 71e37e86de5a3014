package unnamed;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskExecutors {

    public static final ExecutorService executor;

    static {
        AtomicLong threadCounter = new AtomicLong(1L);
        ThreadFactory factory = new CountingThreadFactory(threadCounter, (byte) 0);

        ExecutorService unwrapped =
                Executors.unconfigurableExecutorService(
                        new ThreadPoolExecutor(1,
                                1,
                                0L,
                                TimeUnit.MILLISECONDS,
                                new LinkedBlockingQueue<Runnable>(),
                                factory,
                                new ThreadPoolExecutor.DiscardPolicy()
                        )
                );

        Runtime.getRuntime().addShutdownHook(
                new Thread(
                        new ExecutorShutdownTask(unwrapped, (byte) 1),
                        "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor"
                )
        );

        executor = unwrapped;
    }


    public static void awaitTask(Task task) throws InterruptedException, TimeoutException {
        CountDownLatch latch = new CountDownLatch(1);
        task.continueWith(executor, new ConfirmCallback(latch, (byte) 1));
        if (Looper.getMainLooper() == Looper.myLooper()) {
            latch.await(3000L, TimeUnit.MILLISECONDS);
        } else {
            latch.await(4000L, TimeUnit.MILLISECONDS);
        }
        if (task.isSuccessful()) {
            task.getResult();
        } else if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        } else if (!task.isComplete()) {
            throw new TimeoutException();
        } else {
            ExceptionUtil.rethrow(task.getException());
        }
    }
}
