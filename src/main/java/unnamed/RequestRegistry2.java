package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class RequestRegistry2 {
    public static final ConcurrentHashMap requests;

    static {
        requests = new ConcurrentHashMap<>();
    }

    /**
     * Marks any pending request for this connection cancelled before disconnecting, so a late
     * response can be told apart. Disconnect runs even when nothing was pending.
     */
    public static synchronized void release(Connection connection) {
        PendingRequest2 remove = (PendingRequest2) requests.remove(connection.getId());
        if (remove != null) {
            remove.cancelled = true;
        }

        connection.disconnect();

        connection.getId();
    }
}
