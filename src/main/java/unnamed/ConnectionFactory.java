/*
 * Contract for opening a connection through a router within a timeout in milliseconds;
 * implementations may also override flush, which does nothing by default.
 */
package unnamed;

import java.io.InterruptedIOException;

public interface ConnectionFactory {
    yj0 connect(tk2 router, long timeOutMillis) throws InterruptedIOException, j5b, s15, ly, y02, ar8, sy3;

    default void flush() {
    }
}
