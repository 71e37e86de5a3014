/*
 * Host contract for creating windows for a caller's pid and uid, with one shared SENTINEL.
 */
package unnamed;

public interface WindowHost {
    WebViewBridge SENTINEL = new WebViewBridge((byte) 29);

    HostedWindow createWindow(int pid, int callingUid);

    void setListener(WindowListener listener);

    void clearPending();
}
