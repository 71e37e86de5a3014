/*
 * Adapts an Android Handler to the Executor interface by posting each command to it. Modes 0 and 1
 * throw RejectedExecutionException when post returns false, with a message naming the handler as
 * shutting down. Other modes ignore post's result.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final byte mode;
    public final Handler handler;

    public HandlerExecutor(Handler handler, byte mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        switch (this.mode) {
            case 0:
                // Throws NullPointerException for a null command before anything is posted.
                command.getClass();
                if (!this.handler.post(command)) {
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                }
                return;
            case 1:
                command.getClass();
                if (!this.handler.post(command)) {
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                }
                return;
            case 2:
                this.handler.post(command);
                return;
            default:
                this.handler.post(command);
                return;
        }
    }

    /**
     * Always selects mode 2, so a refused post is ignored rather than reported.
     */
    public HandlerExecutor(HandlerOwner owner, Handler handler) {
        this.mode = (byte) 2;
        this.handler = handler;
    }
}
