/*
 * Adapts connection events to one of two targets, chosen by kind. With kind 0 the target is
 * another ConnectListener, and each event is forwarded to it; nothing happens if it is null. With
 * any other kind the target is a ConnectionHost. A failure goes straight to handleConnectFailure.
 * Success and warning first call setState with 5 or 6, then post a task through
 * NetUtil.runOnMainThread.
 */
package unnamed;

public final class ConnectListener extends ConnectionCallback {
    public final byte kind;
    public final Object target;

    public ConnectListener(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void onConnectFailure(int i, String str) {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                ConnectListener connectListener = (ConnectListener) obj;
                if (connectListener != null) {
                    connectListener.onConnectFailure(i, str);
                    return;
                }
                return;
            default:
                ((ConnectionHost) obj).handleConnectFailure(i, str);
                return;
        }
    }

    @Override
    public final void onConnectSuccess() {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                ConnectListener connectListener = (ConnectListener) obj;
                if (connectListener != null) {
                    connectListener.onConnectSuccess();
                    return;
                }
                return;
            default:
                ConnectionHost connectionHost = (ConnectionHost) obj;
                // setState runs on the calling thread, before the ConnectionTask is queued.
                connectionHost.setState(5);
                NetUtil.runOnMainThread(new ConnectionTask(connectionHost, (byte) 27));
                return;
        }
    }

    @Override
    public final void onConnectWarning(int i, String str) {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                ConnectListener connectListener = (ConnectListener) obj;
                if (connectListener != null) {
                    connectListener.onConnectWarning(i, str);
                    return;
                }
                return;
            default:
                ConnectionHost connectionHost = (ConnectionHost) obj;
                connectionHost.setState(6);
                // The warning code, the host and the message all travel with the posted task.
                NetUtil.runOnMainThread(new DispatchRunnable4(i, connectionHost, str));
                return;
        }
    }
}
