package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelToken {
    public static CancelToken cancelledInstance;
    public final CancellationException cancellationException;
    public final boolean cancelled;
    public static CancelToken notCancelledInstance;

    static {
        if (HandlerAware2.disableSharedTokens) {
            notCancelledInstance = null;
            cancelledInstance = null;
        } else {
            notCancelledInstance = new CancelToken(false, null);
            cancelledInstance = new CancelToken(true, null);
        }
    }

    public CancelToken(boolean cancelled, CancellationException cancellationException) {
        this.cancelled = cancelled;
        this.cancellationException = cancellationException;
    }
}
