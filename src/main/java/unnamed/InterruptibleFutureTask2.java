/*
 * Adapts either an AsyncCallable or a plain Callable to an interruptible task whose outcome goes
 * into a FutureTask2. mode records which constructor was used. runTask calls the delegate, and
 * setResult then completes the future. An AsyncCallable's returned future is linked with
 * setFuture, while a Callable's value is set directly. Exceptions and the done check go to the
 * same future in both modes.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class InterruptibleFutureTask2 extends InterruptibleTask {
    public final byte mode; // 0 for AsyncCallable, 1 for Callable
    public final Object delegate;
    public final FutureTask2 future;

    public InterruptibleFutureTask2(FutureTask2 fut, AsyncCallable delegate) {
        super((byte) 1);
        this.mode = 0;
        this.future = fut;
        this.delegate = delegate;
    }

    public InterruptibleFutureTask2(FutureTask2 fut, Callable delegate) {
        super((byte) 1);
        this.mode = 1;
        future = fut;
        // The Callable is null-checked here, when the task is built, while the AsyncCallable
        // constructor stores its delegate unchecked.
        this.delegate = Objects.requireNonNull(delegate);
    }

    @Override
    public final Object runTask() throws Exception {
        Object result;
        switch (mode) {
            case 0:
                ListenableFuture futVal = ((AsyncCallable) delegate).call();
                // A null from an AsyncCallable is reported through Preconditions3.throwNullPointer
                // with a message that includes the delegate's toString.
                if (futVal == null) {
                    Preconditions3.throwNullPointer(LenientFormatter.format("AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", delegate));
                }
                result = futVal;
                break;
            default:
                result = ((Callable) delegate).call();
                break;
        }
        return result;
    }

    @Override
    public final boolean isTaskDone() {
        // Both modes check the same future, so the branch does not change the answer.
        switch (mode) {
            case 0:
                return future.isDone();
            default:
                return future.isDone();
        }
    }

    @Override
    public final String pendingToString() {
        switch (mode) {
            case 0:
                return delegate.toString();
            default:
                return delegate.toString();
        }
    }

    @Override
    public final void setResult(Object result) {
        switch (mode) {
            case 0:
                // In mode 0 the result is the future that runTask returned, so the outer future
                // follows its outcome instead of taking the future object itself as its value.
                future.setFuture((ListenableFuture) result);
                break;
            default:
                future.set(result);
                break;
        }
    }

    @Override
    public final void setException(Throwable t) {
        switch (mode) {
            case 0:
                future.setException(t);
                break;
            default:
                future.setException(t);
                break;
        }
    }
}
