/*
 * Returns a Boolean verdict for a failed request. A network, transient or socket-timeout cause
 * answers with the flag given at construction. Any other error answers true unless the error is a
 * CancellationException.
 */
package unnamed;

import java.net.SocketTimeoutException;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function3;

public final class RetryPredicate implements Function3 {
    public final boolean allowCancellation;

    public RetryPredicate(boolean flag) {
        this.allowCancellation = flag;
    }

    @Override
    public final Object invoke(Object state, Object session, Object error) {
        RequestState requestState = (RequestState) state;
        Session2 sessionWrapper = (Session2) session;
        Throwable throwable = (Throwable) error;
        requestState.getClass();
        sessionWrapper.getClass();
        throwable.getClass();
        LogWriter logger = RetryConfig.logger;
        // The type checks use the unwrapped cause, but the cancellation check below uses the
        // original throwable.
        Throwable cause = ContentRendererHelper.unwrap(throwable);
        if (cause instanceof NetworkException) {
            return this.allowCancellation;
        }
        if (cause instanceof TransientException) {
            return this.allowCancellation;
        }
        if (cause instanceof SocketTimeoutException) {
            return this.allowCancellation;
        }
        // For example, a plain IllegalStateException gives true and a CancellationException gives
        // false.
        return !(throwable instanceof CancellationException);
    }
}
