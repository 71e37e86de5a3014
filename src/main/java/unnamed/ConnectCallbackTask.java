package unnamed;

public final class ConnectCallbackTask implements Runnable {

    public final byte kind;
    public final ConnectListener listener;

    public ConnectCallbackTask(final ConnectListener listener, final byte taskKind) {
        this.kind = taskKind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: listener.onConnectSuccess(); break;
            default: listener.onConnectFailure(0, "Connect Failure");
        }
    }
}
